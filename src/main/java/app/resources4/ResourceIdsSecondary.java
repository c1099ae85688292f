/*
 * Holds three int constants, each named after its own value in hexadecimal.
 */
package app.resources4;

public abstract class ResourceIdsSecondary {
    public static final int ID_7F0B0002 = 2131427330;
    public static final int ID_7F0B0029 = 2131427369;
    public static final int ID_7F0B0035 = 2131427381;
}
