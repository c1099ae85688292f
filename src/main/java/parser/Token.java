package parser;

/** A token that a NodeTransformer transforms. */
public interface Token {
}
