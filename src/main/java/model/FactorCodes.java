/*
 * An immutable pair of ints: both public final fields are fixed by the constructor.
 */
package model;

/** The codes of a second factor: the first one to try and the one to fall back to. */
public final class FactorCodes {
    public final int primaryCode;
    public final int fallbackCode;

    public FactorCodes(int primaryCode, int fallbackCode) {
        this.primaryCode = primaryCode;
        this.fallbackCode = fallbackCode;
    }
}
