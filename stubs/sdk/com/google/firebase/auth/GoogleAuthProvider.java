// Stand-in for Firebase Auth's Google provider: the credential carries the Google account named by the ID token
// of the Google Sign-In stand-in.
package com.google.firebase.auth;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        // The access token is ignored; only the ID token decides the account.
        GoogleSignInAccount account = GoogleSignInAccount.fromIdToken(idToken);
        return new AuthCredential(account.getEmail(), account.getDisplayName(), account.getPhotoUrl());
    }
}
