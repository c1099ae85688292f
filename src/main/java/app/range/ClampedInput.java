/*
 * An immutable record of five values; only min, max and enabled affect clampToRange, while first
 * and second are only carried along.
 */
package app.range;

/** Two values and the range [min, max] that, when enabled, bounds what clampToRange gives. */
public class ClampedInput {
    public final long first;
    public final long second;
    public final long min;
    public final long max;
    public final boolean enabled;

    public ClampedInput(long first, long second, long min, long max, boolean enabled) {
        this.first = first;
        this.second = second;
        this.min = min;
        this.max = max;
        this.enabled = enabled;
    }

    public long clampToRange(long value) {
        // With min 10 and max 20, 25 gives 20 and 5 gives 10; if min is greater than max the
        // result is always min.
        return enabled ? Math.max(min, Math.min(max, value)) : value;
    }
}
