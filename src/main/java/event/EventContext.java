package event;

/** The context an event is dispatched in. */
public interface EventContext {
}
