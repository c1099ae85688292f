/*
 * Keeps descriptors in a map keyed by the pair of containing object and number.
 */
package app.entries;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The registered extensions, by the message type they extend and their number. */
public class Registry {
    public final Map<List<Object>, FieldFactory.Descriptor> extensions = new HashMap<>();

    public void register(FieldFactory.Descriptor descriptor) {
        // A later descriptor with the same pair replaces the earlier one; List.of throws on a null
        // containing.
        extensions.put(List.of(descriptor.containing, descriptor.number), descriptor);
    }
}
