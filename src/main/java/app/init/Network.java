package app.init;

/** The SDK's network state. */
public class Network {
}
