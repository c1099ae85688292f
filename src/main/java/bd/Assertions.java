/*
 * Returns its argument unchanged, or throws a NullPointerException with no message on null.
 */
package bd;

public final class Assertions {
    public static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
