/*
 * Wraps Firebase Auth and Google sign-in behind two callback interfaces. The constructor prepares
 * a Google sign-in client that asks for an ID token and the e-mail address. The caller starts that
 * client's sign-in and passes the returned task to handleSignInResult. Account creation, e-mail
 * sign-in and the Google route all end in onAuthResult, which fetches a fresh ID token for the
 * signed-in user before calling onSignedIn, so every success carries a token. Each failure reaches
 * onError as the exception's message, and the reset e-mail reports through its own ResetCallback.
 */
package app.auth;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;

import com.renleria.app.R;

/**
 * Firebase Auth for the panel's accounts: e-mail sign-up and sign-in, Google sign-in and the
 * password reset e-mail. A signed-in user is handed on with its ID token, which the app's API
 * checks in firebaseLogin.
 */
public class FirebaseAuthHelper {
    public interface AuthCallback {
        void onSignedIn(String idToken, FirebaseUser user);

        void onError(String errorMessage);
    }

    public interface ResetCallback {
        void onSuccess();

        void onError(String error);
    }

    private final FirebaseAuth auth = FirebaseAuth.getInstance();
    private final GoogleSignInClient signInClient;

    public FirebaseAuthHelper(Context context) {
        // requestIdToken with the web client id makes the Google account carry the ID token that
        // handleSignInResult turns into a Firebase credential; without it the account has no token
        // to hand on.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(context.getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        signInClient = GoogleSignIn.getClient(context, options);
    }

    public GoogleSignInClient getSignInClient() {
        return signInClient;
    }

    public void createAccount(String email, String password, AuthCallback callback) {
        auth.createUserWithEmailAndPassword(email, password).addOnCompleteListener(task -> onAuthResult(task, callback));
    }

    public void signIn(String email, String password, AuthCallback callback) {
        auth.signInWithEmailAndPassword(email, password).addOnCompleteListener(task -> onAuthResult(task, callback));
    }

    /** The result of the Google consent screen: its account signs in to Firebase. */
    public void handleSignInResult(Task<GoogleSignInAccount> task, AuthCallback callback) {
        // A failed or cancelled consent screen stops here, before any Firebase call is made.
        if (!task.isSuccessful()) {
            callback.onError(task.getException().getMessage());
            return;
        }
        // The Google ID token becomes a Firebase credential; the second argument, the access
        // token, is passed as null.
        auth.signInWithCredential(GoogleAuthProvider.getCredential(task.getResult().getIdToken(), null))
                .addOnCompleteListener(result -> onAuthResult(result, callback));
    }

    public void sendPasswordResetEmail(String email, ResetCallback callback) {
        auth.sendPasswordResetEmail(email).addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                callback.onSuccess();
            } else {
                callback.onError(task.getException().getMessage());
            }
        });
    }

    /**
     * This is the shared tail of the three sign-in routes. A failed task ends in onError;
     * otherwise the user's ID token is fetched, and the token and user go to onSignedIn together.
     */
    private void onAuthResult(Task<AuthResult> task, AuthCallback callback) {
        if (!task.isSuccessful()) {
            callback.onError(task.getException().getMessage());
            return;
        }
        FirebaseUser user = task.getResult().getUser();
        // Passing true forces a newly issued token from the server rather than a cached one.
        user.getIdToken(true).addOnCompleteListener(token -> {
            if (token.isSuccessful()) {
                callback.onSignedIn(token.getResult().getToken(), user);
            } else {
                callback.onError(token.getException().getMessage());
            }
        });
    }
}
