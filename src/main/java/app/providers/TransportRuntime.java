package app.providers;

import app.clock.Clock;
import app.component.ComponentRuntime;
import component.ComponentHolder;
import provider.Binding;

/** The transport runtime: its clocks, scheduler, uploader and work initializer. */
public final class TransportRuntime {
    public final Clock eventClock;
    public final Clock uptimeClock;
    public final Binding scheduler;
    public final ComponentRuntime uploader;
    public final ComponentHolder initializer;

    public TransportRuntime(Clock eventClock, Clock uptimeClock, Binding scheduler, ComponentRuntime uploader, ComponentHolder initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }
}
