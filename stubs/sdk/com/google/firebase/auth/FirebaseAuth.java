// Stand-in for Firebase Auth (a sign-in service, not rebuilt): e-mail/password and Google accounts kept in memory
// for this process. Each call completes its Task at once; the ID token is an unsigned JWT-style token naming the
// user (see FirebaseUser.getIdToken). It also keeps the app it belongs to, its ID-token listeners and its
// reCAPTCHA config, which names the app as site key and guards no provider.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzaht;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseAuth {
    private static FirebaseAuth instance;
    private final Map<String, FirebaseUser> accounts = new LinkedHashMap<>();
    private final Map<String, String> passwords = new LinkedHashMap<>();
    /** Addresses that a reset e-mail was sent to, in order. */
    public final List<String> sentPasswordResets = new ArrayList<>();
    private FirebaseUser currentUser;
    private final FirebaseApp app;
    private final List<Object> idTokenListeners = new ArrayList<>();

    public FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            // The instance has no FirebaseApp, so getApp() gives null. Firebase Auth's
            // getInstance() binds the default FirebaseApp.
            instance = new FirebaseAuth(null);
        }
        return instance;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (accounts.containsKey(email)) {
            // Failures here are plain Exceptions, and the e-mail format is not checked. Firebase
            // Auth fails with typed exceptions such as FirebaseAuthUserCollisionException and
            // FirebaseAuthWeakPasswordException, and it rejects malformed addresses.
            return failed(new Exception("The email address is already in use by another account."));
        }
        if (password.length() < 6) {
            return failed(new Exception("The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        accounts.put(email, new FirebaseUser("uid-" + (accounts.size() + 1), email, null, null, null));
        passwords.put(email, password);
        return signedIn(accounts.get(email));
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!accounts.containsKey(email) || !password.equals(passwords.get(email))) {
            return failed(new Exception("The password is invalid or the user does not have a password."));
        }
        return signedIn(accounts.get(email));
    }

    /** A Google credential signs in (and on first use creates) the account of the credential's Google account. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        FirebaseUser user = accounts.get(credential.email);
        if (user == null) {
            user = new FirebaseUser("uid-" + (accounts.size() + 1), credential.email, credential.displayName, null, credential.photoUrl);
            accounts.put(credential.email, user);
        }
        return signedIn(user);
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(email)) {
            return failed(new Exception("There is no user record corresponding to this identifier."));
        }
        sentPasswordResets.add(email);
        Task<Void> task = new Task<>();
        task.complete(null, null);
        return task;
    }

    public FirebaseApp getApp() {
        return app;
    }

    public Task<zzaht> getRecaptchaConfig(String provider) {
        Task<zzaht> task = new Task<>();
        task.complete(new zzaht(app.getName(), Collections.emptyList()), null);
        return task;
    }

    public void addIdTokenListener(Object listener) {
        // Listeners are only stored and never called, not on sign-in and not on signOut. Firebase
        // Auth calls them when the ID token changes.
        idTokenListeners.add(listener);
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void signOut() {
        currentUser = null;
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        Task<AuthResult> task = new Task<>();
        task.complete(new AuthResult(user), null);
        return task;
    }

    private static <T> Task<T> failed(Exception e) {
        Task<T> task = new Task<>();
        task.complete(null, e);
        return task;
    }
}
