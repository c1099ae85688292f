package app.visitor.stub;

/** A CellSignalExtractor that a visitor is handed. */
public interface CellSignalExtractor {
}
