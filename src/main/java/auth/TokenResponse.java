package auth;

/** The exception with a message that app.error.MessageException extends. */
public class TokenResponse extends Exception {
    public TokenResponse(String message) {
        super(message);
    }
}
