/*
 * Gson fills each field by its @SerializedName key, and the JSON key "birthday" lands in the field
 * dateOfBirth.
 */
package model;

import com.google.gson.annotations.SerializedName;

/** A person's details as the TMDB API gives them. */
public class PersonDetails {
    /**
     * id is boxed, so it can be null.
     */
    @SerializedName("id")
    private Integer id;
    @SerializedName("name")
    private String name;
    @SerializedName("profile_path")
    private String profilePath;
    /**
     * Kept as the raw string from the JSON, and null when the key is missing or null.
     */
    @SerializedName("birthday")
    private String dateOfBirth;
    @SerializedName("place_of_birth")
    private String placeOfBirth;
    @SerializedName("biography")
    private String biography;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getPlaceOfBirth() {
        return placeOfBirth;
    }

    public String getBiography() {
        return biography;
    }
}
