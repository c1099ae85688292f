/*
 * Result subclass passing null to its parent constructor, with a shared EMPTY instance.
 */
package app.init;

public final class EmptyResult extends Result {

    public static final EmptyResult EMPTY = new EmptyResult();

    public EmptyResult() {
        super(null);
    }
}
