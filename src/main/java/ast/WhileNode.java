package ast;

/** A node that DefaultVisitor visits by default. */
public class WhileNode implements Element {
}
