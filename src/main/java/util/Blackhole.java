/*
 * Static sink whose consume ignores its argument, null included; the private constructor prevents
 * instances.
 */
package util;

/** Takes a value that a caller has no further use for. */
public final class Blackhole {
    private Blackhole() {
    }

    public static void consume(Object value) {
    }
}
