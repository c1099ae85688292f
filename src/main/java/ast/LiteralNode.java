package ast;

/** A literal node, visited through visitCellSignalInfo. */
public interface CellSignalInfo extends Element {
}
