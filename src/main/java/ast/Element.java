package ast;

/** A node that a Visitor visits. */
public interface Element {
}
