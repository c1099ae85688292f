package app.resources4;

/**
 * Abstract with only static members, so it is never instantiated and every field is read through
 * the class name.
 */
public abstract class ConstantTable {

    public static final int CONSTANT_1;
    public static final int CONSTANT_2;
    public static final int CONSTANT_3;
    public static final int CONSTANT_4;
    public static final int CONSTANT_5;
    public static final int CONSTANT_6;
    public static final int CONSTANT_7;
    public static final int CONSTANT_8;
    public static final int CONSTANT_9;
    public static final int CONSTANT_10;
    public static final int CONSTANT_11;
    public static final int CONSTANT_12;
    public static final int CONSTANT_13;
    public static final int CONSTANT_14;
    public static final int CONSTANT_15;
    public static final int CONSTANT_16;
    public static final int CONSTANT_17;
    public static final int CONSTANT_18;
    public static final int CONSTANT_19;
    public static final int CONSTANT_20;

    /**
     * final fixes only the array reference; any code can still overwrite elements, and every
     * reader of the field sees the change.
     */
    public static final int[] CODE_TABLE_1;
    public static final int[] CODE_TABLE_2;
    public static final int[] CODE_TABLE_3;
    public static final int[] CODE_TABLE_4;
    public static final int[] CODE_TABLE_5;
    public static final int[] CODE_TABLE_6;
    public static final int[] CODE_TABLE_7;
    public static final int[] CODE_TABLE_8;
    public static final int[] CODE_TABLE_9;
    public static final int[] CODE_TABLE_10;
    public static final int[] CODE_TABLE_11;
    public static final int[] CODE_TABLE_12;
    public static final int[] CODE_TABLE_13;

    /**
     * These arrays share the same rule: final elements are still writable.
     */
    public static final int[] castCard;
    public static final int[] castImage;
    public static final int[] progressBar;
    public static final int[] nameText;
    public static final int[] ageText;
    public static final int[] birthplaceText;
}
