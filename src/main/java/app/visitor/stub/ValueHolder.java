/*
 * Declares one call with no arguments and no result.
 */
package app.visitor.stub;

/** A wrapped value that can be called. */
public interface ValueHolder {
    void call();
}
