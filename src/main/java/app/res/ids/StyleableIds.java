/*
 * Groups fixed arrays of resource ids, most mixing platform android.R.attr constants with literal
 * ids; only the array references are final, so any caller can still change the elements.
 */
package app.res.ids;

// Attribute resource ids grouped per styleable.
public abstract class StyleableIds {

    /**
     * Zero is never a valid Android resource id, so it can stand for no attribute.
     */
    public static final int NO_ATTR = 0;

    /**
     * Three platform attributes come first, followed by two literal ids.
     */
    public static final int[] ATTRS_CORE = new int[] {
            android.R.attr.color,
            android.R.attr.alpha,
            android.R.attr.lStar,
            2130968632,
            2130969258
    };

    public static final int[] ATTRS_EXTRA = new int[] {
            2130969030
    };

    /**
     * Seven literal ids, each exactly one above the previous.
     */
    public static final int[] ATTRS_STATE = new int[] {
            2130969131,
            2130969132,
            2130969133,
            2130969134,
            2130969135,
            2130969136,
            2130969137
    };

    /**
     * Five platform font attributes precede five literal ids.
     */
    public static final int[] ATTRS_FONT = new int[] {
            android.R.attr.font,
            android.R.attr.fontWeight,
            android.R.attr.fontStyle,
            android.R.attr.ttcIndex,
            android.R.attr.fontVariationSettings,
            2130969129,
            2130969138,
            2130969139,
            2130969140,
            2130969950
    };

    /**
     * Holds only platform gradient attributes, twelve entries in all.
     */
    public static final int[] ATTRS_GRADIENT = new int[] {
            android.R.attr.startColor,
            android.R.attr.endColor,
            android.R.attr.type,
            android.R.attr.centerX,
            android.R.attr.centerY,
            android.R.attr.gradientRadius,
            android.R.attr.tileMode,
            android.R.attr.centerColor,
            android.R.attr.startX,
            android.R.attr.startY,
            android.R.attr.endX,
            android.R.attr.endY
    };

    public static final int[] ATTRS_GRADIENT_ITEM = new int[] {
            android.R.attr.color,
            android.R.attr.offset
    };
}
