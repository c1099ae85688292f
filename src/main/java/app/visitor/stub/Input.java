package app.visitor.stub;

/** A Input that a visitor is handed. */
public interface Input {
}
