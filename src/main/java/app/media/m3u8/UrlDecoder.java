/*
 * Decodes percent-encoded text as UTF-8 with java.net.URLDecoder, through one shared INSTANCE.
 */
package app.media.m3u8;

import java.net.URLDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class UrlDecoder {
    public static final UrlDecoder INSTANCE = new UrlDecoder();

    public final String urlDecode(String encoded) {
        try {
            Intrinsics.checkNotNullParameter(encoded, "<this>");
            // As in form decoding, '+' turns into a space.
            String decoded = URLDecoder.decode(encoded, "UTF-8");
            Intrinsics.checkNotNullExpressionValue(decoded, "decode(...)");
            return decoded;
        } catch (Throwable thrown) {
            // Any failure, such as a malformed % escape, is rethrown as it is rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
