// Stand-in for Firebase Auth's user. Its ID token is "header.payload." with the payload a base64url JSON object
// {"user_id", "email", "name"}: unsigned, as no server here checks a signature.
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;

import com.google.android.gms.tasks.Task;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;
    private final String phoneNumber;
    private final Uri photoUrl;

    FirebaseUser(String uid, String email, String displayName, String phoneNumber, Uri photoUrl) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.phoneNumber = phoneNumber;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    /**
     * forceRefresh is ignored and a new token is built on each call. The token has no exp or iat
     * claims, which Firebase ID tokens carry.
     */
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        Task<GetTokenResult> task = new Task<>();
        try {
            JSONObject payload = new JSONObject().put("user_id", uid).put("email", email).put("name", displayName);
            int flags = Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING;
            String header = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags);
            task.complete(new GetTokenResult(header + "." + Base64.encodeToString(payload.toString().getBytes(StandardCharsets.UTF_8), flags) + "."), null);
        } catch (Exception e) {
            task.complete(null, e);
        }
        return task;
    }
}
