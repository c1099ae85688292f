/*
 * Decodes the middle (payload) part of a JWT as URL-safe Base64 and reads it as a JSON map.
 */
package app.auth3;

import android.util.Base64;

import auth.JsonValue;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/** Reads the claims of an ID token (a JWT). */
public final class TokenParser {
    private TokenParser() {
    }

    /** The token's claims, or null when it is not a JWT. */
    public static JsonValue parse(String token) {
        // "a.b.c" splits into three parts, and parts[1] is "b". A null token, or one with no dot
        // such as "abc", gives fewer than two parts and returns null.
        String[] parts = token == null ? new String[0] : token.split("\\.");
        if (parts.length < 2) {
            return null;
        }
        try {
            byte[] json = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            Map claims = new Gson().fromJson(new String(json, StandardCharsets.UTF_8), Map.class);
            return claims == null ? null : new JsonValue(claims);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
