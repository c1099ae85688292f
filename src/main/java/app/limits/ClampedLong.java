/*
 * Exposes the inherited clampToRange through the clamping interface, seeding the superclass with
 * both longs and the min and max read from the flags.
 */
package app.limits;

import app.input.InputSource;
import app.range.ClampedInput;

public final class ClampedLong extends ClampedInput implements Clamper {
    public ClampedLong(long first, long second,
            InputSource.BrowsedInput flags,
            boolean enabled) {
        super(first, second,
                flags.min, flags.max, enabled);
    }

    @Override
    public long clamp(long i) {
        return clampToRange(i);
    }

    @Override
    public long sentinelValue() {
        // Fixed at -1 whatever bounds were configured.
        return -1L;
    }
}
