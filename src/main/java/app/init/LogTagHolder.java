/*
 * Holds EventMonitor's simple class name as a static tag, set once at class load.
 */
package app.init;

public abstract class LogTagHolder {
    public static final String TAG;

    public static String getTag() {
        return TAG;
    }

    static {
        TAG = EventMonitor.class.getSimpleName();
    }
}
