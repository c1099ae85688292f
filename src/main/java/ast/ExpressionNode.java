package ast;

/** A node that DefaultVisitor visits by default. */
public class ExpressionNode implements Element {
}
