package app.res.ids;

// Attribute resource ids grouped per styleable.
public abstract class StyleableIds {

    /**
     * Zero is never a valid Android resource id, so it can mark an absent attribute.
     */
    public static final int NO_ATTR = 0;

    /**
     * Every array here is in ascending numeric order; inserting an id mid-array shifts the
     * positions of all later entries.
     */
    public static final int[] ATTRS_CORE = new int[] {
            16843173,
            16843551,
            16844359,
            2130968632,
            2130969258
    };

    public static final int[] ATTRS_EXTRA = new int[] {
            2130969030
    };

    public static final int[] ATTRS_STATE = new int[] {
            2130969131,
            2130969132,
            2130969133,
            2130969134,
            2130969135,
            2130969136,
            2130969137
    };

    public static final int[] ATTRS_LAYOUT = new int[] {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969129,
            2130969138,
            2130969139,
            2130969140,
            2130969950
    };

    public static final int[] ATTRS_PADDING = new int[] {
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
            16844051
    };

    /**
     * The first id is also in ATTRS_CORE; editing one array leaves the other unchanged.
     */
    public static final int[] ATTRS_MARGIN = new int[] {
            16843173,
            16844052
    };
}
