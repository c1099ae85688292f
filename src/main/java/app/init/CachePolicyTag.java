/*
 * Sets the static TAG once, when the class is initialised, and getTag returns that same string
 * afterwards.
 */
package app.init;

public abstract class CachePolicyTag {
    public static final String TAG;

    public static String getTag() {
        return TAG;
    }

    static {
        // The tag comes from CachePolicy, so renaming that class changes the log tag.
        String simpleName = CachePolicy.class.getSimpleName();
        TAG = simpleName;
    }
}
