/*
 * Wraps the NotificationChannel constructor, a class that needs API level 26 or later.
 */
package auth;

import android.app.NotificationChannel;

public class ClientInfo {
    public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }
}
