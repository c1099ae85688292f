package ast;

/** A node that a Visitor hands to apply. */
public interface Target extends Element {
}
