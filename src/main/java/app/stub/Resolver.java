/*
 * Handle gives its bounds, returns a Handle from each filter or observer setter, and resolves to a
 * Resolver for a Session.
 */
package app.stub;

import filter.Filter;
import observe.Observer;
import session.Session;

/** What a Handle resolves to within a session. */
public interface Resolver {
    interface Handle {
        int[] getBounds();

        Resolver resolve(Session session);

        Handle withFilter(Filter filter);

        Handle withObserver(Observer observer);
    }
}
