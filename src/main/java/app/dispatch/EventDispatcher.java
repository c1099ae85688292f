/*
 * Contract for dispatching a payload with its context and callback, and for handling a source.
 */
package app.dispatch;

import event.EventSource;
import event.EventContext;
import model.EventPayload;

public interface EventDispatcher {

    void dispatch(EventContext context, EventPayload payload, Events.EventCallback callback);

    void handle(EventSource source);
}
