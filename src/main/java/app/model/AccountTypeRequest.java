/*
 * Holds one e-mail address that is set once and never changed.
 */
package app.model;

/** The body of checkAccountType. */
public class AccountTypeRequest {
    private final String email;

    public AccountTypeRequest(String email) {
        this.email = email;
    }
}
