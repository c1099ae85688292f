/*
 * Holds two integer id arrays and index constants for reading entries from them.
 */
package app.resources5;

public abstract class AttrIds {
    public static final int ATTR_ZERO = 0;
    public static final int ATTR_ONE = 1;
    public static final int ATTR_TWO = 2;
    /**
     * Numbering restarts here for the two-entry second list.
     */
    public static final int ATTR_THREE = 0;
    public static final int ATTR_FOUR = 1;
    public static final int[] ATTR_LIST_ONE = { 0x01010003, 0x010100d0, 0x010100d1 };
    public static final int[] ATTR_LIST_TWO = { 0x01010003, 0x010100d1 };
}
