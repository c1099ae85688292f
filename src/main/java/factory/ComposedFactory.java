/*
 * Decorates another Factory: both create overloads delegate to it and wrap the returned stage in a
 * Chain with the shared items list.
 */
package factory;

import java.util.List;

import composite.Chain;

import pipeline.Stages;

public final class ComposedFactory implements Factory {

    public ComposedFactory(final Factory factory,
                           final List items) {
        this.factory = factory;
        this.items = items;
    }

    @Override
    public Stages.Stage create() {
        return new Chain(factory.create(), items);
    }

    @Override
    public Stages.Stage create(final Input input,
                               final Context context) {
        // Input and context go only to the wrapped factory; the Chain receives its resulting
        // stage.
        return new Chain(factory.create(input, context), items);
    }

    public final Factory factory;
    public final List items;

}
