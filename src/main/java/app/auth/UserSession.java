package app.auth;

/** Whether a panel user is signed in, for screens that have no context at hand. */
public class UserSession {
    public static boolean isLoggedIn() {
        return AuthManager.instance != null && AuthManager.instance.isLoggedIn();
    }
}
