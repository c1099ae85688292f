/*
 * Exposes VerificationStep's simple name as a tag, through both a constant field and a getter.
 */
package app.init;

public abstract class VerificationStepTag {
    /**
     * Simple name of VerificationStep, not of this class, read once when the class loads.
     */
    public static final String simpleName = VerificationStep.class.getSimpleName();

    public static String getSimpleName() {
        return simpleName;
    }
}
