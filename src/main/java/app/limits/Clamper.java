/*
 * Lets implementations decide both the clamping rule and which long value means none.
 */
package app.limits;

/** Bounds a value; sentinelValue is the value that stands for none. */
public interface Clamper {
    long clamp(long value);

    long sentinelValue();
}
