/*
 * Zero-argument function that builds a fresh ContextPanel from the ContextSource's context and
 * preferences each time invoke runs.
 */
package app.init;

import functions.Thunk;
import kotlin.jvm.internal.Lambda;

public final class ContextPanelProvider extends Lambda implements Thunk {

    public final ContextSource contextSource;

    public ContextPanelProvider(ContextSource contextSource) {
        super(0);
        this.contextSource = contextSource;
    }

    @Override
    public final ContextPanel invoke() {
        // Values are read on each call, so changes to the source are seen.
        return new ContextPanel(
                contextSource.getContext(),
                contextSource.getPreferences()
        );
    }
}
