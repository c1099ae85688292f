/*
 * Carries a numeric code beside the message; the stack trace is always writable, while suppression
 * follows the caller's flag.
 */
package lock;

/** A refused lock or permit, with the code of the refusal. */
public class LockException extends Exception {
    public final int code;

    public LockException(String message, Throwable cause, boolean enableSuppression, int code) {
        super(message, cause, enableSuppression, true);
        this.code = code;
    }
}
