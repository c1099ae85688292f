package app.init;

import functions.a_2;
import lm.v_2;

public final class ContextPanelProvider extends v_2 implements a_2 {

    public final ContextSource contextSource;

    public ContextPanelProvider(ContextSource contextSource) {
        super(0);
        this.contextSource = contextSource;
    }

    @Override
    public final ContextPanel invoke() {
        return new ContextPanel(
                contextSource.getContext(),
                contextSource.getPreferences()
        );
    }
}
