/*
 * Declares starting progress updates after a delay in milliseconds and stopping them, a static
 * bridge that fills in the default delay for callers that omit it, and a source of a duration in
 * milliseconds.
 */
package app.init;

public interface ProgressUpdates {
    void startProgressUpdate(long delayMillis);

    void stopProgressUpdate();

    public static abstract class Defaults {

        // Default-argument bridge: bit 0 of the mask selects the default delay of 500 ms.
        public static void startProgressUpdate$default(ProgressUpdates updater, long delayMillis, int mask, Object marker) {
            // A non-null marker signals a super call, which this bridge cannot serve, so it throws
            // instead.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startProgressUpdate");
            } else {
                // With bit 0 clear, the caller's delayMillis passes through unchanged.
                if ((mask & 1) != 0) {
                    delayMillis = 500L;
                }

                // Example: mask 1 with delayMillis 0 calls startProgressUpdate(500); mask 0 with
                // delayMillis 250 calls startProgressUpdate(250).
                updater.startProgressUpdate(delayMillis);
            }
        }
    }

    public interface TimeSource {
        long getDurationMillis();
    }
}
