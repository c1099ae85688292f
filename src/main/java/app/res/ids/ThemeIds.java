/*
 * Holds one literal resource id as a compile-time constant, inlined wherever used.
 */
package app.res.ids;

public abstract class ThemeIds {
    public static final int THEME_ID = 2130969019;
}
