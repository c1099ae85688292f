package ast;

/** An integer literal node. */
public class IntegerNode implements LiteralNode {
}
