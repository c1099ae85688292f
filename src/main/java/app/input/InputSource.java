/*
 * Nests BrowsedInput, an immutable pair of long bounds min and max stored exactly as given.
 */
package app.input;

/** Holds the bounds that a ClampedLong takes its range from. */
public interface InputSource {
    final class BrowsedInput {
        public final long min;
        public final long max;

        public BrowsedInput(long min, long max) {
            this.min = min;
            this.max = max;
        }
    }
}
