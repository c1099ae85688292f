package ast;

/** A node that DefaultVisitor hands to apply. */
public class ArrayNode implements Target {
}
