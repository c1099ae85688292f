// Stand-in for Google Sign-In (a sign-in service, not rebuilt). There is no account picker here: the sign-in
// intent's result carries the chosen account as the extras "email" and "displayName"; no result means cancelled.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public final class GoogleSignIn {
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        Task<GoogleSignInAccount> task = new Task<>();
        if (data == null || data.getStringExtra("email") == null) {
            // A plain Exception carrying the code in its message, where Google Sign-In gives an
            // ApiException.
            task.complete(null, new Exception("12501: Sign in cancelled"));
        } else {
            task.complete(new GoogleSignInAccount(data.getStringExtra("email"), data.getStringExtra("displayName")), null);
        }
        return task;
    }
}
