/*
 * Interface used only as a namespace; its one member is the empty nested Stage type that factories
 * produce.
 */
package pipeline;

/** Holds the Stage type that factories make. */
public interface Stages {
    interface Stage {
    }
}
