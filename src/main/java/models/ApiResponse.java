/*
 * Gson fills the reply: data holds the token and user, and errors maps each field name to its list
 * of messages.
 */
package models;

import java.util.List;
import java.util.Map;

/** The reply of firebaseLogin: success, a message, the token and user, or the field errors of a rejected form. */
public class ApiResponse {
    private boolean success;
    private String message;
    private Data data;
    private Map<String, List<String>> errors;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public Map<String, List<String>> getErrors() {
        return errors;
    }

    /** Every field error, one a line. */
    public String getAllErrorsAsString() {
        StringBuilder all = new StringBuilder();
        // errors must not be null here; messages are joined in the map's iteration order, one
        // field's list after another.
        for (List<String> fieldErrors : errors.values()) {
            for (String error : fieldErrors) {
                // A newline goes before every message but the first: {email:[a], name:[b,c]} gives
                // "a\nb\nc".
                all.append(all.length() > 0 ? "\n" : "").append(error);
            }
        }
        return all.toString();
    }

    /**
     * A static nested class, so Gson can build it without an outer instance.
     */
    public static class Data {
        private String token;
        private UserModel user;

        public String getToken() {
            return token;
        }

        public UserModel getUser() {
            return user;
        }
    }
}
