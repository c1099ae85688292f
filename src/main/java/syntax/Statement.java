package syntax;

/** A statement that a NodeTransformer transforms. */
public interface Statement {
}
