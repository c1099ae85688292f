package app.auth3;

/** Holds an app's FirebaseAuth instance. */
public interface AuthInstanceHolder {
}
