/*
 * Wraps a claims map without copying it, so toMap hands back the very map given to the
 * constructor.
 */
package auth;

import java.util.Map;

/** The claims of an ID token. */
public final class JsonValue {
    private final Map claims;

    public JsonValue(Map claims) {
        this.claims = claims;
    }

    public Map toMap() {
        return claims;
    }

    /** The sign-in provider that the token's "firebase" claim names, or null. */
    public String asString() {
        Object firebase = claims.get("firebase");
        // A missing "firebase" claim, or one that is not a map, gives null; the cast expects the
        // provider value to be a String or null.
        return firebase instanceof Map ? (String) ((Map) firebase).get("sign_in_provider") : null;
    }
}
