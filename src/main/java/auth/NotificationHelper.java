/*
 * Holds a registration hook whose body is empty, so calling it has no effect.
 */
package auth;

public class NotificationHelper {
    /** Runs before the app's first channel is made; the framework needs nothing set up beforehand. */
    public static void registerDefaults() {
    }
}
