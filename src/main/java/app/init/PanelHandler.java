/*
 * Bundles the context, config, dispatcher, callbacks and executor the panel works with into final
 * fields; the class only stores them.
 */
package app.init;

import android.content.Context;

import java.util.concurrent.Executor;

/** Handles the SDK panel's work: its context, config, dispatcher, callbacks and executor. */
public final class PanelHandler {
    public final Context context;
    public final Config config;
    /**
     * Dispatcher and callbacks are plain Object, so readers must cast them to the types they
     * expect.
     */
    public final Object dispatcher;
    public final Object callbacks;
    public final Executor executor;

    public PanelHandler(Context context, Config config, Object dispatcher, Object callbacks, Executor executor) {
        this.context = context;
        this.config = config;
        this.dispatcher = dispatcher;
        this.callbacks = callbacks;
        this.executor = executor;
    }
}
