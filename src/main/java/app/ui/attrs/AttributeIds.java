/*
 * Holds a fixed table of attribute ids and named positions into it, so callers can read a value by
 * index instead of by raw number.
 */
package app.ui.attrs;

/**
 * Styleable attribute ids and the index of each id within {@link #ATTR_IDS}.
 */
public abstract class AttributeIds {
    /**
     * Each ARRAY_INDEX_n is the position of an entry in ATTR_IDS; for example, ARRAY_INDEX_1
     * selects android.R.attr.minHeight.
     */
    public static final int ARRAY_INDEX_0 = 0;
    public static final int ARRAY_INDEX_1 = 1;
    public static final int ARRAY_INDEX_2 = 2;
    public static final int ARRAY_INDEX_3 = 3;
    public static final int ARRAY_INDEX_4 = 4;
    public static final int ARRAY_INDEX_5 = 5;
    public static final int ARRAY_INDEX_6 = 6;
    public static final int ARRAY_INDEX_7 = 7;
    public static final int ARRAY_INDEX_8 = 8;
    public static final int ARRAY_INDEX_9 = 9;
    public static final int ARRAY_INDEX_10 = 10;
    public static final int ARRAY_INDEX_11 = 11;
    public static final int ARRAY_INDEX_12 = 12;
    /**
     * Holds thirteen entries matching indexes 0 through 12, with the two platform attributes
     * first. Reordering, inserting or removing an entry shifts which id each index constant
     * reaches.
     */
    public static final int[] ATTR_IDS = {
        android.R.attr.minWidth,
        android.R.attr.minHeight,
        2130968757,
        2130968758,
        2130968759,
        2130968761,
        2130968762,
        2130968763,
        2130968926,
        2130968927,
        2130968929,
        2130968930,
        2130968932
    };
}
