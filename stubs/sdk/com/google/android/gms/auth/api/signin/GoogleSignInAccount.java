// Stand-in for a Google account. Its ID token is "email|display name", which Firebase Auth's stand-in reads back.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {
    private final String email;
    private final String displayName;

    GoogleSignInAccount(String email, String displayName) {
        this.email = email;
        this.displayName = displayName;
    }

    public static GoogleSignInAccount fromIdToken(String idToken) {
        String[] parts = idToken.split("\\|", 2);
        return new GoogleSignInAccount(parts[0], parts.length > 1 ? parts[1] : null);
    }

    public String getIdToken() {
        return email + "|" + (displayName == null ? "" : displayName);
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Never a photo; Google Sign-In gives one when the account has it.
     */
    public Uri getPhotoUrl() {
        return null;
    }
}
