/*
 * Hashes the UTF-8 bytes of a string with SHA-256 and returns 64 lowercase hex digits. %02x pads
 * each byte to two digits, so 5 gives 05 and -1 gives ff.
 */
package app.init;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** SHA-256 of a string, in hex. */
public final class Hasher {
    private Hasher() {
    }

    public static String hash(String value) throws NoSuchAlgorithmException {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(value.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
