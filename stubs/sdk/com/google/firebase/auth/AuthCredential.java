// Stand-in for Firebase Auth's credential: the Google account that signs in.
package com.google.firebase.auth;

public class AuthCredential {
    final String email;
    final String displayName;
    final android.net.Uri photoUrl;

    AuthCredential(String email, String displayName, android.net.Uri photoUrl) {
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }
}
