package app.messages;

/** A message type that extensions extend; current() gives its default instance. */
public final class FirebaseUserInfo {
    private static final FirebaseUserInfo DEFAULT = new FirebaseUserInfo();

    public static FirebaseUserInfo current() {
        return DEFAULT;
    }
}
