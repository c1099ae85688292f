package event;

/** A source of events that an EventDispatcher handles. */
public interface EventSource {
}
