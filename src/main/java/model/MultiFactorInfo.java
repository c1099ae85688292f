/*
 * The public final codes field and getCodes() return the same reference, which is fixed at
 * construction.
 */
package model;

/** A second factor, with its codes when it has any. */
public final class MultiFactorInfo {
    public final FactorCodes codes;

    public MultiFactorInfo(FactorCodes codes) {
        this.codes = codes;
    }

    public FactorCodes getCodes() {
        return codes;
    }
}
