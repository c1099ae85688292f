/*
 * Receives the result of a signal collection as a string, on success or on failure.
 */
package app.signals;

public interface SignalCollectionListener {

    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String signal);
}
