/*
 * A base activity for the app's screens that decides sign-in state by reading the stored token.
 */
package base;

import androidx.appcompat.app.AppCompatActivity;

import app.session.SessionStore;

/** The app's screens: AppCompat activities that know whether a user is signed in. */
public class BaseActivity extends AppCompatActivity {

    /** A user is signed in while the session keeps their API token. */
    public boolean isLoggedIn() {
        // A new SessionStore is read on every call, so the answer follows the latest saved token;
        // null and empty both mean signed out.
        String token = new SessionStore(this).getToken();
        return token != null && !token.isEmpty();
    }
}
