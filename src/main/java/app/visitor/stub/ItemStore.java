/*
 * Keeps nodes in a map keyed by cursor position; storing at a position already taken replaces the
 * node there.
 */
package app.visitor.stub;

import java.util.HashMap;
import java.util.Map;

/** Nodes kept by position. */
public class ItemStore {
    public final Map<Integer, Node> nodes = new HashMap<>();

    public void storeAt(Node p, int cursor) {
        nodes.put(cursor, p);
    }
}
