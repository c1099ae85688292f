/*
 * Holds one int constant, set once when the class is first initialized.
 */
package app.resources6;

public abstract class ResourceIdsOne {
    public static final int ID_7F050088;

    static {
        ID_7F050088 = 2131099784;
    }
}
