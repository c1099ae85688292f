/*
 * Throws on bad input: checkNotNull rejects a null argument with IllegalArgumentException carrying
 * the given message, and verify throws IllegalStateException while AppContextHolder holds no app
 * context.
 */
package app.init;

/** The SDK's argument and state checks. */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    /** The SDK's services start only once it holds the application context. */
    public static void verify() {
        if (AppContextHolder.getInstance().getAppContext() == null) {
            throw new IllegalStateException("The SDK is not initialized");
        }
    }
}
