/*
 * Holds two final longs, created either directly or through a chainable Builder whose public
 * fields start at zero.
 */
package app.model;

public final class LongPair {
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each setter returns this same builder so calls can chain, and build copies the current
     * values, so later changes leave earlier pairs alone.
     */
    public static final class Builder {
        public long first = 0L;
        public long second = 0L;

        public LongPair build() {
            return new LongPair(first, second);
        }

        public Builder setSecond(long val) {
            second = val;
            return this;
        }

        public Builder setFirst(long val) {
            first = val;
            return this;
        }
    }

    public long getFirst() {
        return this.first;
    }

    public long getSecond() {
        return this.second;
    }

    /**
     * Built from an untouched builder, so both values are 0.
     */
    public static final LongPair EMPTY = new Builder().build();
}
