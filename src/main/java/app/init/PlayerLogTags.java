/*
 * Supplies a log tag equal to PlayerService's simple class name, fixed once when the class loads.
 */
package app.init;

public abstract class PlayerLogTags {
    public static final String TAG;

    public static String getTag() {
        return TAG;
    }

    static {
        String simpleName = PlayerService.class.getSimpleName();
        TAG = simpleName;
    }
}
