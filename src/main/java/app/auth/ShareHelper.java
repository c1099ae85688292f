/*
 * Sends the text as plain text through an ACTION_SEND intent wrapped in a chooser, so the user
 * picks the target app.
 */
package app.auth;

import android.app.Activity;
import android.content.Intent;

/** Shares a text through the system's share sheet. */
public class ShareHelper {
    public static void share(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
