package app.cache;

/** The event store's settings, handed to DefaultTokenBridge. */
public interface Binding {
}
