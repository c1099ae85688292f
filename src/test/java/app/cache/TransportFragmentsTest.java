/*
 * Checks small pieces of the event transport and measurement code one at a time: the Priority
 * mapping, factories that build objects from javax.inject Providers, the exact bytes of the
 * metrics payload, a bridge that forwards to a measurement client, and a listener that forwards
 * signals and errors. The tests share nothing but the application context and two empty clocks.
 * The clocks are compared by identity to show each factory passes the right object through.
 */
package app.cache;

import static org.junit.Assert.*;

import android.content.Context;
import android.os.Bundle;

import app.binding.Binding;
import app.clock.CacheClock;
import app.measurement.MeasurementBridge;
import app.component.CacheDirectory;
import app.component.CacheStore;
import app.component.ComponentFactory;
import app.component.ComponentRuntime;
import app.model.LongPair;
import app.payload.Payload;
import app.provider.CacheProviderFactory;
import app.providers.Bundle2;
import app.signals.ErrorReporter;
import app.signals.ForwardingSignalListener;

import com.google.android.datatransport.Priority;
import com.google.android.gms.internal.measurement.zzfb;

import component.ComponentHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import priority.PriorityMapping;

@RunWith(RobolectricTestRunner.class)
public class TransportFragmentsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * wall and uptime are distinct anonymous instances, so assertSame can tell which clock a
     * constructor received.
     */
    private final CacheClock wall = new CacheClock() {};
    private final CacheClock uptime = new CacheClock() {};

    /**
     * Wraps a fixed value as a Provider whose get() always returns it; of(null) yields a provider
     * that returns null.
     */
    private static <T> Provider<T> of(T value) {
        return () -> value;
    }

    @Test
    public void thePriorityMappingGoesBothWaysAndRefusesUnknownValues() {
        for (Priority priority : Priority.values()) {
            // Converting to the int value and back gives the same constant for every Priority.
            assertEquals(priority, PriorityMapping.getPriority(PriorityMapping.getPriorityValue(priority)));
        }
        assertEquals(1, PriorityMapping.getPriorityValue(Priority.VERY_LOW));
        // An int with no mapping throws instead of falling back to a default.
        assertThrows(IllegalArgumentException.class, () -> PriorityMapping.getPriority(3));
    }

    @Test
    public void eachFactoryBuildsItsObjectFromItsProviders() {
        // create returns a provider; get() builds the FileCache with the given name and size.
        FileCache schema = CacheFactory.create(of(context), of("events.db"), of(7)).get();
        assertEquals("events.db", schema.name);
        assertEquals(7, schema.size);

        Binding backends = new Binding() {};
        CacheConfig eventStore = new CacheConfig() {};
        app.cache.Binding storeConfig = new app.cache.Binding() {};
        // The store's monotonic clock is the second provider, uptime, and its packageName is
        // itself a provider that has to be called.
        DefaultTokenBridge store = ProviderBundle.of(of(wall), of(uptime), of(storeConfig), of(schema), of("pkg")).get();
        assertSame(uptime, store.monotonicClock);
        assertSame(schema, store.schema);
        assertEquals("pkg", store.packageName.get());

        CacheStore scheduler = CacheProviderFactory.create(of(context), of(eventStore), of(new CacheDirectory() {}), of(wall)).get();
        assertSame(eventStore, scheduler.eventStore);

        Executor executor = Runnable::run;
        // Two inputs are null providers; the checks below touch only the scheduler and the uptime
        // clock.
        ComponentRuntime uploader = ComponentFactory.create(of(context), of(backends), of(eventStore), of(scheduler), of(executor),
                of(null), of(wall), of(uptime), of(null)).get();
        assertSame(scheduler, uploader.scheduler);
        assertSame(uptime, uploader.uptimeClock);

        ComponentHolder initializer = new ComponentHolder() {};
        // This is the ProviderBundle in app.providers, a different class from the one used above;
        // it builds the Bundle2 runtime.
        Bundle2 runtime = app.providers.ProviderBundle.of(of(wall), of(uptime), of(new provider.Binding() {}), of(uploader), of(initializer)).get();
        assertSame(uploader, runtime.uploader);
        assertSame(initializer, runtime.initializer);
    }

    @Test
    public void theMetricsPayloadEncodesItsStorageFigures() {
        Payload payload = Payload.newBuilder().setStorageMetrics(LongPair.builder().setFirst(300).setSecond(1).build()).build();
        // The serialised builder output must equal these exact bytes, so any change to field
        // numbers or encoding fails here; an unset payload serialises to no bytes at all.
        assertArrayEquals(new byte[] {0x0a, 5, 0x08, (byte) 0xac, 0x02, 0x10, 1}, payload.toByteArray());
        assertEquals(0, Payload.DEFAULT_INSTANCE.toByteArray().length);
    }

    @Test
    public void theMeasurementBridgeHandsEachCallToItsClient() {
        List<String> calls = new ArrayList<>();
        zzfb client = new zzfb() {
            @Override public void zzm(String origin, String name, Bundle bundle) { calls.add("event " + name); }
            @Override public void zzu(String value) { calls.add("user " + value); }
            @Override public long zzz() { return 42L; }
        };
        MeasurementBridge bridge = new MeasurementBridge(client);
        // The bridge's method names differ from the client's: zzp forwards to zzm, zzm to zzu, and
        // zzl returns zzz's value.
        bridge.zzp("app", "open", new Bundle());
        bridge.zzm("u1");
        assertEquals(42L, bridge.zzl());
        assertEquals(Arrays.asList("event open", "user u1"), calls);
    }

    @Test
    public void theSignalListenerReportsSignalsAndFailuresThenCompletes() {
        List<String> seen = new ArrayList<>();
        ErrorReporter reporter = new ErrorReporter() {
            public void reportSignal(String key, String signal) { seen.add(key + "=" + signal); }
            public void reportError(String message) { seen.add("error " + message); }
        };
        // The first argument is the completion callback, which records done.
        ForwardingSignalListener listener = new ForwardingSignalListener(() -> seen.add("done"), reporter);
        listener.onReport("banner", "sig", null);
        listener.onFailure("timeout");
        // onReport and onFailure each run the completion callback, so done appears twice; it
        // follows the signal but precedes the error text.
        assertEquals(Arrays.asList("banner=sig", "done", "error timeout", "done"), seen);
    }
}
