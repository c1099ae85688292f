/*
 * Pairs runs of position constants with int arrays of ids: a STYLE_INDEX value is a zero-based
 * index into the one array its run counts, and reading that array at the index gives an id. For
 * example, STYLE_INDEX_18 is 5, so STYLEABLE_IDS_4[STYLE_INDEX_18] is 2130969129. The runs hold
 * five, seven, ten, twelve and two constants, which match the lengths of STYLEABLE_IDS_2 to 5 and
 * of a two-entry array.
 */
package app.resources2;

/**
 * Holds only static attribute tables. Being abstract, it is never instantiated directly.
 */
public abstract class StyleableIds
{
    // Attribute indices into the styleable arrays below
    public static final int STYLE_INDEX_01 = 0;
    public static final int STYLE_INDEX_02 = 1;
    public static final int STYLE_INDEX_03 = 2;
    public static final int STYLE_INDEX_04 = 3;
    public static final int STYLE_INDEX_05 = 4;
    /**
     * Numbering restarts at 0 for each group, so the same value points into a different array in
     * each group.
     */
    public static final int STYLE_INDEX_06 = 0;
    public static final int STYLE_INDEX_07 = 1;
    public static final int STYLE_INDEX_08 = 2;
    public static final int STYLE_INDEX_09 = 3;
    public static final int STYLE_INDEX_10 = 4;
    public static final int STYLE_INDEX_11 = 5;
    public static final int STYLE_INDEX_12 = 6;
    /**
     * A third run starts here at 0 and reaches 9 with STYLE_INDEX_22; used against a shorter
     * array, such as the seven-entry STYLEABLE_IDS_3, the values 7 to 9 throw
     * ArrayIndexOutOfBoundsException.
     */
    public static final int STYLE_INDEX_13 = 0;
    public static final int STYLE_INDEX_14 = 1;
    public static final int STYLE_INDEX_15 = 2;
    public static final int STYLE_INDEX_16 = 3;
    public static final int STYLE_INDEX_17 = 4;
    public static final int STYLE_INDEX_18 = 5;
    public static final int STYLE_INDEX_19 = 6;
    public static final int STYLE_INDEX_20 = 7;
    public static final int STYLE_INDEX_21 = 8;
    public static final int STYLE_INDEX_22 = 9;
    /**
     * The fourth run goes up to 11, the highest index in the class, and only STYLEABLE_IDS_5 is
     * long enough for all of it.
     */
    public static final int STYLE_INDEX_23 = 0;
    public static final int STYLE_INDEX_24 = 1;
    public static final int STYLE_INDEX_25 = 2;
    public static final int STYLE_INDEX_26 = 3;
    public static final int STYLE_INDEX_27 = 4;
    public static final int STYLE_INDEX_28 = 5;
    public static final int STYLE_INDEX_29 = 6;
    public static final int STYLE_INDEX_30 = 7;
    public static final int STYLE_INDEX_31 = 8;
    public static final int STYLE_INDEX_32 = 9;
    public static final int STYLE_INDEX_33 = 10;
    public static final int STYLE_INDEX_34 = 11;
    /**
     * The last run is only 0 and 1, which fits either two-entry array, STYLEABLE_IDS_1 or
     * STYLEABLE_IDS_6; nothing in this class ties it to one of them.
     */
    public static final int STYLE_INDEX_35 = 0;
    public static final int STYLE_INDEX_36 = 1;

    // Styleable attribute id arrays
    public static final int[] STYLEABLE_IDS_1 =
            new int[]{
                    2130969581,
                    2130969639,
            };
    /**
     * Each array is in ascending order, and the STYLE_INDEX constants are positions in it. Adding,
     * removing or reordering an entry shifts every index after it. STYLE_INDEX_01 to 05, running 0
     * to 4, fit these five entries.
     */
    public static final int[] STYLEABLE_IDS_2 =
            new int[]{
                    16843173,
                    16843551,
                    16844359,
                    2130968632,
                    2130969258,
            };
    /**
     * STYLE_INDEX_06 to 12 run 0 to 6, one per entry here.
     */
    public static final int[] STYLEABLE_IDS_3 =
            new int[]{
                    2130969131,
                    2130969132,
                    2130969133,
                    2130969134,
                    2130969135,
                    2130969136,
                    2130969137,
            };
    /**
     * STYLE_INDEX_13 to 22 run 0 to 9 across these ten entries.
     */
    public static final int[] STYLEABLE_IDS_4 =
            new int[]{
                    16844082,
                    16844083,
                    16844095,
                    16844143,
                    16844144,
                    2130969129,
                    2130969138,
                    2130969139,
                    2130969140,
                    2130969950,
            };
    /**
     * STYLE_INDEX_23 to 34 run 0 to 11 across these twelve entries.
     */
    public static final int[] STYLEABLE_IDS_5 =
            new int[]{
                    16843165,
                    16843166,
                    16843169,
                    16843170,
                    16843171,
                    16843172,
                    16843265,
                    16843275,
                    16844048,
                    16844049,
                    16844050,
                    16844051,
            };
    /**
     * Its first id, 16843173, is also the first entry of STYLEABLE_IDS_2, so one id can sit at a
     * different position in each array that holds it. Being final fixes only which array the field
     * points to: its elements can still be assigned, and every reader would see the change.
     */
    public static final int[] STYLEABLE_IDS_6 =
            new int[]{
                    16843173,
                    16844052,
            };
}
