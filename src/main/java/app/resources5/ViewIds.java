/*
 * Declares three named integer id constants whose values are not consecutive.
 */
package app.resources5;

public abstract class ViewIds {
    public static final int VIEW_ONE = 2131362212;
    public static final int VIEW_TWO = 2131362674;
    public static final int VIEW_THREE = 2131362857;
}
