/*
 * Appends each finished request to a list, holding this store's lock during every add.
 */
package app.init;

import java.util.ArrayList;
import java.util.List;

/** The requests that have run. */
public final class RequestStore {
    public final List<CBRequest> done = new ArrayList<>();

    public synchronized void add(CBRequest request) {
        done.add(request);
    }
}
