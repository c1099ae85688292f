package app.input;

/** Holds the bounds that a ClampedLong takes its range from. */
public interface InputSource {
    final class Bounds {
        public final long min;
        public final long max;

        public Bounds(long min, long max) {
            this.min = min;
            this.max = max;
        }
    }
}
