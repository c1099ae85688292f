/*
 * Receives a single boolean that tells an implementation whether it is enabled.
 */
package app.init;

/** Works with a flag that says whether it is on. */
public interface Processor {
    void process(boolean enabled);
}
