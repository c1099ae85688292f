/*
 * Declares six named integer id constants with consecutive values, each one greater than the one
 * before.
 */
package app.resources5;

public abstract class DrawableIds {
    public static final int ICON_ONE = 2130837509;
    public static final int ICON_TWO = 2130837510;
    public static final int ICON_THREE = 2130837511;
    public static final int ICON_FOUR = 2130837512;
    public static final int ICON_FIVE = 2130837513;
    public static final int ICON_SIX = 2130837514;
}
