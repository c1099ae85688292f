package app.visitor.stub;

/** A Expression that a visitor is handed. */
public interface Expression {
}
