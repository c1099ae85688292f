/*
 * Holds one immutable caption cue: its text plus nine layout values that callers read straight
 * from public final fields. The text-only constructor delegates to the full one, filling every
 * layout slot with the same sentinels so consumers can tell "unset" from a real value by equality.
 */
package app.subtitle;

/**
 * A caption cue: its text and optional layout values.
 */
 public final class CaptionCue {

        /**
         * The only field the text-only constructor takes from its caller; it is stored as given,
         * even when null.
         */
        public final String text;
        public final float line;
        public final float position;
        public final int lineType;
        public final int lineAnchor;
        public final float size;
        public final float bitmapHeight;
        public final int positionAnchor;

        public final float verticalOffset;
        public final int lineOffset;

        /**
         * Creates a cue with only text; every layout value is left unset
         * ({@code -Float.MAX_VALUE} for floats, {@link Integer#MIN_VALUE} for ints).
         */
        public CaptionCue(String text) {
            // Arguments bind by position, so these sentinels must follow the full constructor's
            // parameter order. For example, new CaptionCue("Hi") yields lineType ==
            // Integer.MIN_VALUE and size == -Float.MAX_VALUE.
            this(
                    text,
                    -Float.MAX_VALUE,
                    -Float.MAX_VALUE,
                    Integer.MIN_VALUE,
                    Integer.MIN_VALUE,
                    -Float.MAX_VALUE,
                    -Float.MAX_VALUE,
                    Integer.MIN_VALUE,
                    -Float.MAX_VALUE,
                    Integer.MIN_VALUE);
        }

        /**
         * Stores each argument unchanged, with no range checks, so callers must pass the sentinels
         * themselves for any value they leave unset.
         */
        public CaptionCue(
                String text,
                float line,
                float position,
                int lineType,
                int lineAnchor,
                float size,
                float bitmapHeight,
                int positionAnchor,
                float verticalOffset,
                int lineOffset) {
            this.text = text;
            this.line = line;
            this.position = position;
            this.lineType = lineType;
            this.lineAnchor = lineAnchor;
            this.size = size;
            this.bitmapHeight = bitmapHeight;
            this.positionAnchor = positionAnchor;
            this.verticalOffset = verticalOffset;
            this.lineOffset = lineOffset;
        }
    }
