/*
 * Holds a label, a millisecond timestamp and four integers that never change once constructed;
 * each value is readable both as a public final field and through its matching getter.
 */
package app.init;

public final class RecordData {
    public final String label;
    public final long timeMillis;
    public final int first;
    public final int second;
    public final int third;
    public final int fourth;

    public final String getLabel() {
        return this.label;
    }

    public final long getTimeMillis() {
        return this.timeMillis;
    }

    public final int getFirst() {
        return this.first;
    }

    public final int getSecond() {
        return this.second;
    }

    public final int getThird() {
        return this.third;
    }

    public final int getFourth() {
        return this.fourth;
    }

    /**
     * Stores each argument as given without checks, so a null label or any int or long value is
     * kept.
     */
    public RecordData(String label, long timeMillis, int first, int second, int third, int fourth) {
        this.label = label;
        this.timeMillis = timeMillis;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
