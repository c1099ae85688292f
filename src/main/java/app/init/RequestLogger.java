package app.init;

/** The logger a request task writes to. */
public class RequestLogger {
}
