package composite;

/** A node of a composed pipeline spec. */
public interface Node {
}
