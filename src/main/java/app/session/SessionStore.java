package app.session;

import android.content.Context;
import android.content.SharedPreferences;

/** The signed-in user's session, kept in the app's preferences. */
public class SessionStore {
    private final SharedPreferences prefs;

    public SessionStore(Context context) {
        prefs = context.getSharedPreferences("session", Context.MODE_PRIVATE);
    }

    /** The API token of the signed-in user, or null when nobody is signed in. */
    public String getToken() {
        return prefs.getString("token", null);
    }
}
