package syntax;

/** A call that a NodeTransformer transforms. */
public interface Call {
}
