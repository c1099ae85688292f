/*
 * Returns one shared AppInfo instance, whose tag is read from TagHolder on every call.
 */
package app.init;

/** The SDK's identity in logs. */
public final class AppInfo {
    private static final AppInfo INFO = new AppInfo();

    public static AppInfo getInfo() {
        return INFO;
    }

    public String getTag() {
        return TagHolder.getTag();
    }
}
