/*
 * Checked exception that only carries a message string.
 */
package app.auth3;

public final class RecaptchaException2 extends Exception {
    public RecaptchaException2(String message) {
        super(message);
    }
}
