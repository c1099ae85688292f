/*
 * Holds three int constants assigned in a static initializer on first class use.
 */
package app.resources6;

public abstract class ResourceIdsThree {
    public static final int ID_7F0E0057;
    public static final int ID_7F0E0058;
    public static final int ID_7F0E0059;

    static {
        ID_7F0E0057 = 2131558487;
        ID_7F0E0058 = 2131558488;
        ID_7F0E0059 = 2131558489;
    }
}
