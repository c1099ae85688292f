/*
 * Gson fills these fields from the reply by name. success and message describe the call, and data
 * stays null when the reply carries no data object.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** The reply of checkAccountType: whether the account of an e-mail is a Firebase one. */
public class AccountTypeResponse {
    private boolean success;
    private String message;
    private UserAccount data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public UserAccount getData() {
        return data;
    }

    public static class UserAccount {
        /**
         * The JSON key is is_firebase_user; without this annotation Gson would look for
         * firebaseUser.
         */
        @SerializedName("is_firebase_user")
        private boolean firebaseUser;
        private String email;

        public boolean isFirebaseUser() {
            return firebaseUser;
        }

        public String getEmail() {
            return email;
        }
    }
}
