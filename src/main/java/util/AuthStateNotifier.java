package util;

/** Takes a value that a caller has no further use for. */
public final class AuthStateNotifier {
    private AuthStateNotifier() {
    }

    public static void consume(Object value) {
    }
}
