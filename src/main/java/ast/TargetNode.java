package ast;

/** A node that DefaultVisitor hands to apply. */
public class TargetNode implements Target {
}
