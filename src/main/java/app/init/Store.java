package app.init;

/** The SDK's store. */
public class Store {
}
