package app.providers;

import app.clock.Clock;
import app.component.ComponentRuntime;
import component.ComponentHolder;
import javax.inject.Provider;
import provider.Binding;
import dagger.internal.Factory;

public final class TransportRuntimeFactory implements Factory {
   public final Provider eventClockProvider;
   public final Provider uptimeClockProvider;
   public final Provider schedulerProvider;
   public final Provider uploaderProvider;
   public final Provider initializerProvider;

   public TransportRuntimeFactory(Provider eventClockProvider, Provider uptimeClockProvider, Provider schedulerProvider, Provider uploaderProvider, Provider initializerProvider) {
      this.eventClockProvider = eventClockProvider;
      this.uptimeClockProvider = uptimeClockProvider;
      this.schedulerProvider = schedulerProvider;
      this.uploaderProvider = uploaderProvider;
      this.initializerProvider = initializerProvider;
   }

   public static TransportRuntimeFactory of(Provider eventClockProvider, Provider uptimeClockProvider, Provider schedulerProvider, Provider uploaderProvider, Provider initializerProvider) {
      return new TransportRuntimeFactory(eventClockProvider, uptimeClockProvider, schedulerProvider, uploaderProvider, initializerProvider);
   }

   /**
    * Both clocks are Clock, so swapping the first two arguments still compiles and goes
    * unnoticed. Keep the order fixed.
    */
   public static TransportRuntime create(Clock eventClock, Clock uptimeClock, Binding scheduler, ComponentRuntime uploader, ComponentHolder initializer) {
      return new TransportRuntime(eventClock, uptimeClock, scheduler, uploader, initializer);
   }

   @Override
   public TransportRuntime get() {
      // Each call asks all five providers again, first to fifth in argument order, and builds a
      // new TransportRuntime. A provider that yields the wrong type fails here with
      // ClassCastException, not at construction.
      return create(
         (Clock)this.eventClockProvider.get(),
         (Clock)this.uptimeClockProvider.get(),
         (Binding)this.schedulerProvider.get(),
         (ComponentRuntime)this.uploaderProvider.get(),
         (ComponentHolder)this.initializerProvider.get()
      );
   }

}
