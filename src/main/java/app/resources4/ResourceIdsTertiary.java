/*
 * Holds a single int constant whose name is its value in hexadecimal.
 */
package app.resources4;

public abstract class ResourceIdsTertiary {
    public static final int ID_7F110002 = 2131820546;
}
