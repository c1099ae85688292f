/*
 * Hides the soft keyboard of the activity's focused view once the search screen has been opened.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Steps around opening another screen. */
public class Navigator {
    /** The search screen has been started: the keyboard of the search box closes behind it. */
    public static void openSearch(Activity activity) {
        View focus = activity.getCurrentFocus();
        // With no focused view there is no window token to hide from, so nothing happens.
        if (focus != null) {
            ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
