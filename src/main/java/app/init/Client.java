package app.init;

/** The SDK's network client. */
public class Client {
}
