/*
 * Gson fills the fields: the key "profile_picture" lands in profilePicture, and the others use
 * their own names as keys.
 */
package models;

import com.google.gson.annotations.SerializedName;

/** The signed-in user as the app's API returns it. */
public class UserModel {
    private int id;
    private String name;
    private String email;
    @SerializedName("profile_picture")
    private String profilePicture;

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getProfilePicture() {
        return profilePicture;
    }
}
