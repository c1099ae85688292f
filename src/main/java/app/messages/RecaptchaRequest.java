/*
 * build returns one shared object made at class load; it never constructs a new one.
 */
package app.messages;

/** A message type that extensions extend; build() gives its default instance. */
public final class RecaptchaRequest {
    private static final RecaptchaRequest DEFAULT = new RecaptchaRequest();

    public static RecaptchaRequest build() {
        return DEFAULT;
    }
}
