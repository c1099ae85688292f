package syntax;

/** A expression that a NodeTransformer transforms. */
public interface Expression {
}
