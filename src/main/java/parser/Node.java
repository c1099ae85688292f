package parser;

/** A node that a NodeTransformer gives back. */
public interface Node {
}
