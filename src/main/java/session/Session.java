package session;

/** A session a handle resolves in. */
public interface Session {
}
