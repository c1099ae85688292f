/*
 * Supplies plain Step stages: the no-argument create builds a default Step, the other passes input
 * and context to the Step constructor.
 */
package factory;

import pipeline.Stages;

public final class DefaultFactory implements Factory {

    @Override
    public Stages.Stage create() {
        return new Step();
    }

    @Override
    public Stages.Stage create(final Input input,
                               final Context context) {
        return new Step(input, context);
    }

}
