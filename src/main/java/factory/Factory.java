/*
 * Contract for building pipeline stages, either with no arguments or from an input and context.
 */
package factory;

import pipeline.Stages;

public interface Factory {

    Stages.Stage create();

    Stages.Stage create(Input input,
                        Context context);

}
