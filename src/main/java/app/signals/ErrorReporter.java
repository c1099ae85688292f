/*
 * A callback pair: one call per collected key and signal, and one per error message.
 */
package app.signals;

/** Receives collected signals and collection errors. */
public interface ErrorReporter {
    void reportSignal(String key, String signal);

    void reportError(String message);
}
