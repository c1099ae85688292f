/*
 * Holds a log tag set once, at class load, to TaggedComponent's simple name.
 */
package app.init;

public abstract class LogTag {
    public static final String tag;

    public static final String getTag() {
        return tag;
    }

    static {
        tag = TaggedComponent.class.getSimpleName();
    }
}
