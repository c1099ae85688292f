package syntax;

/** A declaration that a NodeTransformer transforms. */
public interface Declaration {
}
