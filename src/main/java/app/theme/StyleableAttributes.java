/*
 * Holds fixed attribute id arrays, each mixing platform android.R.attr ids with literal numeric
 * ids, plus integer positions for picking entries out of them; the class is abstract and has no
 * methods, so callers use only its static members.
 */
package app.theme;

/** Styleable attribute id arrays and the indices used to read them from typed arrays. */
public abstract class StyleableAttributes {
    public static final int[] ATTR_IDS_0;
    public static final int[] ATTR_IDS_1;
    public static final int[] ATTR_IDS_2;
    public static final int[] ATTR_IDS_3;
    public static final int[] ATTR_IDS_4;
    public static final int[] ATTR_IDS_5;
    public static final int[] ATTR_IDS_6;
    public static final int INDEX_0 = 0;
    public static final int INDEX_1 = 1;
    /**
     * Numbering restarts at zero here, so the index constants form two groups: INDEX_0 and INDEX_1
     * cover positions 0 and 1, and INDEX_2 through INDEX_8 cover positions 0 to 6.
     */
    public static final int INDEX_2 = 0;
    public static final int INDEX_3 = 1;
    public static final int INDEX_4 = 2;
    public static final int INDEX_5 = 3;
    public static final int INDEX_6 = 4;
    public static final int INDEX_7 = 5;
    public static final int INDEX_8 = 6;
    
    static {
        // Order matters because index constants select entries by position, so inserting or
        // reordering ids shifts what each index reads.
        ATTR_IDS_0 = new int[] { android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, 2130968632, 2130969258 };
        ATTR_IDS_1 = new int[] { 2130969257, 2130969709 };
        ATTR_IDS_2 = new int[] { android.R.attr.layout_gravity, 2130969273, 2130969274, 2130969275, 2130969324,
                2130969334, 2130969335 };
        ATTR_IDS_3 = new int[] { 2130969131, 2130969132, 2130969133, 2130969134, 2130969135, 2130969136, 2130969137 };
        ATTR_IDS_4 = new int[] { android.R.attr.font, android.R.attr.fontWeight, android.R.attr.fontStyle,
                android.R.attr.ttcIndex, android.R.attr.fontVariationSettings, 2130969129, 2130969138, 2130969139,
                2130969140, 2130969950 };
        ATTR_IDS_5 = new int[] { android.R.attr.startColor, android.R.attr.endColor, android.R.attr.type,
                android.R.attr.centerX, android.R.attr.centerY, android.R.attr.gradientRadius, android.R.attr.tileMode,
                android.R.attr.centerColor, android.R.attr.startX, android.R.attr.startY, android.R.attr.endX,
                android.R.attr.endY };
        // The same id may appear in several arrays, as android.R.attr.color also opens ATTR_IDS_0.
        ATTR_IDS_6 = new int[] { android.R.attr.color, android.R.attr.offset };
    }
}
