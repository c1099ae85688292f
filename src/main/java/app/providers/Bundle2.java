/*
 * Groups two clocks and three collaborators in public final fields, each set once by the
 * constructor, so the bundle travels as one value whose references never change. The constructor
 * stores its arguments in order without checks, so a null argument stays null.
 */
package app.providers;

import app.clock.CacheClock;
import app.component.ComponentRuntime;
import component.ComponentHolder;
import provider.Binding;

/** The transport runtime: its clocks, scheduler, uploader and work initializer. */
public final class Bundle2 {
    public final CacheClock eventClock;
    public final CacheClock uptimeClock;
    public final Binding scheduler;
    public final ComponentRuntime uploader;
    public final ComponentHolder initializer;

    public Bundle2(CacheClock eventClock, CacheClock uptimeClock, Binding scheduler, ComponentRuntime uploader, ComponentHolder initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }
}
