/*
 * Holds one literal resource id as a compile-time constant, inlined wherever used.
 */
package app.res.ids;

public abstract class ViewIds {
    public static final int VIEW_ID = 2131165288;
}
