package app.auth;

import android.content.Context;
import android.content.Intent;

/** Hands a text to the apps that share it. */
public class ShareHelper {

    public static void share(Context context, String text) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(send, null));
    }
}
