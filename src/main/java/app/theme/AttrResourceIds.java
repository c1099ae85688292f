/*
 * Publishes one fixed int identifier through a static constant.
 */
package app.theme;

public abstract class AttrResourceIds {

    /**
     * A compile-time constant, so callers compile its value inline.
     */
    public static final int resourceId =
            2130968937;
}
