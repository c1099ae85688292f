/*
 * Stores a label, a read-only list of values and an enabled flag, fixed at construction as public
 * final fields.
 */
package factory;

import java.util.Collections;
import java.util.List;

import composite.Node;

public abstract class AbstractSpec implements Node {
    
    public AbstractSpec(final String label,
                        final List values,
                        final boolean enabled) {
        this.label = label;
        // A null list throws NullPointerException here.
        this.values = Collections.unmodifiableList(values);
        this.enabled = enabled;
    }

    public final String label;
    public final List values;
    public final boolean enabled;

}
