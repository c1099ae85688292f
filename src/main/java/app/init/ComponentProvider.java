/*
 * Provides a ConfigCallback that is built once, on first request, by a lazy wrapper around
 * ComponentLazyInitializer.
 */
package app.init;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ComponentProvider implements ConfigCallbackProvider {
    public final Lazy componentLazy;

    public ComponentProvider(AndroidComponent androidComponent, SdkComponent applicationComponent, TrackerComponent trackerComponent) {
        // The component is only built on first access.
        this.componentLazy = LazyKt.lazy(new ComponentLazyInitializer(androidComponent, applicationComponent, trackerComponent));
    }

    @Override
    public ConfigCallback getComponent() {
        // LazyKt.lazy defaults to synchronized mode, so concurrent first calls still run the
        // initializer only once and then share its result.
        return (ConfigCallback) componentLazy.getValue();
    }
}
