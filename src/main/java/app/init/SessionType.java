/*
 * Names the session event kinds Login, Logout and Refresh, each a subclass with a shared INSTANCE
 * that callers use rather than new objects.
 */
package app.init;

/** The kinds of session event that SessionManager counts. */
public abstract class SessionType {
    public static final class Login extends SessionType {
        public static final Login INSTANCE = new Login();
    }

    public static final class Logout extends SessionType {
        public static final Logout INSTANCE = new Logout();
    }

    public static final class Refresh extends SessionType {
        public static final Refresh INSTANCE = new Refresh();
    }
}
