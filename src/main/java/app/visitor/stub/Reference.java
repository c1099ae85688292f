package app.visitor.stub;

/** A Reference that a visitor is handed. */
public interface Reference {
}
