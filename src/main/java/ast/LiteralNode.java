package ast;

/** A literal node, visited through visitLiteral. */
public interface LiteralNode extends Element {
}
