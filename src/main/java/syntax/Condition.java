package syntax;

/** A condition that a NodeTransformer transforms. */
public interface Condition {
}
