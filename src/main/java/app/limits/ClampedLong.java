package app.limits;

import app.input.InputSource;
import app.range.ClampedInput;

public final class ClampedLong extends ClampedInput implements Clamper {
    public ClampedLong(long first, long second,
            InputSource.Bounds bounds,
            boolean enabled) {
        // The range comes from bounds.min and bounds.max, so a null bounds throws
        // NullPointerException.
        super(first, second,
                bounds.min, bounds.max, enabled);
    }

    @Override
    public long clamp(long value) {
        return clampToRange(value);
    }

    @Override
    public long sentinelValue() {
        return -1L;
    }
}
