/*
 * Supplies a zero-argument function that builds a ConfigCallbackImpl from the Android component's
 * context, the SDK component's service and the tracker component's tracker.
 */
package app.init;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ComponentLazyInitializer extends Lambda implements Function0 {
    public final AndroidComponent androidComponent;
    public final SdkComponent sdkComponent;
    public final TrackerComponent trackerComponent;

    public ComponentLazyInitializer(AndroidComponent androidComponent, SdkComponent sdkComponent, TrackerComponent trackerComponent) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.androidComponent = androidComponent;
        this.sdkComponent = sdkComponent;
        this.trackerComponent = trackerComponent;
    }

    @Override
    public final ConfigCallbackImpl invoke() {
        // Each call reads the components again and builds a new instance with a fresh
        // ContextHolder, so any caching is left to the caller.
        return new ConfigCallbackImpl(
                new ContextHolder(this.androidComponent.getContext()),
                this.sdkComponent.getService(),
                this.trackerComponent.getTracker());
    }
}
