/*
 * Wraps one session value; toResult turns it into a plain-value Result whose page fields are null.
 */
package app.init;

/** The data of a session that a fold works on. */
public final class SessionData {
    public final Object value;

    public SessionData(Object value) {
        this.value = value;
    }

    public Result toResult() {
        return new Result(value);
    }
}
