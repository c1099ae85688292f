package app.visitor.stub;

/** A Node that a visitor is handed. */
public interface Node {
}
