/*
 * Stores an inner stage and its item list as public final fields for other code to read.
 */
package composite;

import java.util.List;
import pipeline.Stages;

/** A stage that runs an inner stage with a list of items. */
public class Chain implements Stages.Stage {
    public final Stages.Stage inner;
    public final List items;

    public Chain(Stages.Stage inner, List items) {
        this.inner = inner;
        this.items = items;
    }
}
