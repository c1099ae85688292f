/*
 * Answers through AuthManager with the application instance held in MyAppClass.instance, so it
 * works without a caller's context.
 */
package app.auth;

import com.renleria.app.utils.MyAppClass;

/** Whether a panel user is signed in, for screens that have no context at hand: the stored session answers. */
public class UserSession {
    public static boolean isLoggedIn() {
        return AuthManager.isUserLoggedIn(MyAppClass.instance);
    }
}
