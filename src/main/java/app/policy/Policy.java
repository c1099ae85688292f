package app.policy;

/** Guards the event store while the uploader works on it. */
public interface Policy {
}
