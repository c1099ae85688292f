/*
 * Holds two int constants assigned in a static initializer on first class use.
 */
package app.resources6;

public abstract class ResourceIdsTwo {
    public static final int ID_7F0B0008;
    public static final int ID_7F0B0009;

    static {
        ID_7F0B0008 = 2131427336;
        ID_7F0B0009 = 2131427337;
    }
}
