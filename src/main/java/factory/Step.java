/*
 * A stage that only stores its input and context; the no-argument constructor leaves both null.
 */
package factory;

import pipeline.Stages;

/** A plain stage, made with or without its input and context. */
public class Step implements Stages.Stage {
    public final Input input;
    public final Context context;

    public Step() {
        this(null, null);
    }

    public Step(Input input, Context context) {
        this.input = input;
        this.context = context;
    }
}
