/*
 * Zero-argument function that assembles a new PanelHandler on each invoke from four holders: the
 * context from ContextSource, the config from Settings, the dispatcher and callbacks from
 * PanelHost, and the executor from SdkComponent.
 */
package app.init;

import functions.Thunk;
import kotlin.jvm.internal.Lambda;

public final class PanelProvider extends Lambda implements Thunk {

    public final ContextSource contextSource;

    public final Settings settings;

    public final PanelHost owner;

    public final SdkComponent resolver;

    public PanelProvider(ContextSource contextSource, Settings settings, PanelHost owner, SdkComponent resolver) {
        super(0);
        this.contextSource = contextSource;
        this.settings = settings;
        this.owner = owner;
        this.resolver = resolver;
    }

    @Override
    public final PanelHandler invoke() {
        // Nothing is cached, so every call reads all four holders afresh.
        return new PanelHandler(
                contextSource.getContext(),
                this.settings.getConfig(),
                this.owner.getDispatcher(),
                this.owner.getCallbacks(),
                this.resolver.getExecutor()
        );
    }
}
