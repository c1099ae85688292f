/*
 * Gson serializes the final fields, which have no getters; id_token and photo_url are renamed,
 * while provider, name, gender and phone keep their field names as keys.
 */
package models;

import com.google.gson.annotations.SerializedName;

/** The body of firebaseLogin: the Firebase ID token, the provider ("email" or "google") and the profile. */
public class FirebaseLoginRequest {
    @SerializedName("id_token")
    private final String idToken;
    private final String provider;
    private final String name;
    private final String gender;
    private final String phone;
    @SerializedName("photo_url")
    private final String photoUrl;

    public FirebaseLoginRequest(String idToken, String provider, String name, String gender, String phone, String photoUrl) {
        this.idToken = idToken;
        this.provider = provider;
        this.name = name;
        this.gender = gender;
        this.phone = phone;
        this.photoUrl = photoUrl;
    }
}
