/*
 * Publishes one fixed int identifier through a static constant.
 */
package app.theme;

abstract public class StyleResourceIds {

    /**
     * A compile-time constant, so callers compile its value inline.
     */
    public static final int resourceId =
            2132018374;
}
