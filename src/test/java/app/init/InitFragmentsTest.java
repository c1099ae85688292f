/*
 * Robolectric tests of the start-up pieces in this package: the bootstrap and its app-context
 * holder, the Initializer facade and the providers fed by its component, session counting kept in
 * SharedPreferences, request dispatch across threads, a main-looper progress timer, the surface
 * factory, the JSON filter chain and stream copying. Each test builds its own objects, but
 * AppContextHolder, Registry, ObserverRegistry and SyncManager are singletons whose state outlives
 * the test that changed it. Timing-based checks drive the main looper with idleFor rather than
 * waiting in real time.
 */
package app.init;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.SurfaceView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitFragmentsTest {
    /**
     * The application context, compared by identity to show that an Activity handed in is swapped
     * for its application.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void startUpRunsOnceKeepsTheApplicationContextAndStartsSyncing() throws Exception {
        SdkBootstrap bootstrap = new SdkBootstrap();
        // A null context is refused with IllegalArgumentException and leaves the bootstrap
        // uninitialised, and starting services before initialising throws IllegalStateException.
        assertThrows(IllegalArgumentException.class, () -> bootstrap.initialize(null));
        assertFalse(bootstrap.isInitialized());
        assertThrows(IllegalStateException.class, bootstrap::startSdkServices);

        Activity activity = Robolectric.buildActivity(Activity.class).get();
        bootstrap.initialize(activity);
        assertSame(app, AppContextHolder.getInstance().getAppContext());
        assertSame(app, Registry.getInstance().context);
        // Clearing the holder and initialising again leaves it null, which shows a second
        // initialize does not run start-up again.
        AppContextHolder.getInstance().setAppContext(null);
        bootstrap.initialize(activity);
        assertNull(AppContextHolder.getInstance().getAppContext());

        AppContextHolder.getInstance().setAppContext(activity);
        List<Date> updates = new ArrayList<>();
        // The observer hands back updates::add as its callback, so every sync time delivered to
        // observers lands in the list; it stays registered in the singleton afterwards.
        ObserverRegistry.getInstance().getObservers().add(() -> updates::add);
        Thread.sleep(5); // a sync time later than the one start-up stored
        bootstrap.startSdkServices();
        // Exactly one delivery is expected, and it is the time SyncManager now reports as its last
        // sync.
        assertEquals(1, updates.size());
        assertEquals(SyncManager.getInstance().getLastSyncTime(), updates.get(0));
    }

    @Test
    public void theFacadeIsReadyOnceInitialisedAndConfiguredAndItsComponentFeedsTheProviders() {
        Initializer sdk = new Initializer();
        sdk.configure("app-id", "signature");
        // Configuring alone does not make the facade ready; it becomes ready only once initialize
        // has also run.
        assertFalse(sdk.isReady());
        sdk.initialize(Robolectric.buildActivity(Activity.class).get());
        assertTrue(sdk.isReady());
        assertSame(app, sdk.getSettings().context);
        // A null app id is refused with NullPointerException.
        assertThrows(NullPointerException.class, () -> sdk.configure(null, "signature"));

        // The supplier gives the page number 2, and the resulting page carries the facade's own
        // store instance.
        ListResult page = new ListProvider(sdk.getSdkComponent(), () -> 2).invoke();
        assertSame(sdk.getStore(), page.repository);
        assertEquals(2, page.page);
        // The host returns plain strings because the handler's dispatcher and callbacks are not
        // checked here.
        PanelHandler panel = new PanelProvider(sdk.delegate, sdk.getSettings(), new PanelHost() {
            public Object getDispatcher() { return "dispatcher"; }
            public Object getCallbacks() { return "callbacks"; }
        }, sdk.getSdkComponent()).invoke();
        // The handler reuses the settings' config and the component's executor by identity rather
        // than making its own.
        assertSame(sdk.getSettings().getConfig(), panel.config);
        assertSame(sdk.getSdkComponent().getExecutor(), panel.executor);
    }

    @Test
    public void aSessionCountsEachTypeAndKeepsItsNumberAcrossRestarts() throws Exception {
        SharedPreferences prefs = app.getSharedPreferences("sessions", Context.MODE_PRIVATE);
        SessionManager sessions = new SessionManager(prefs);
        sessions.startNewSession();
        sessions.recordEvent(SessionType.Login.INSTANCE);
        sessions.recordEvent(SessionType.Login.INSTANCE);
        sessions.recordEvent(SessionType.Refresh.INSTANCE);
        // A null event is accepted without throwing and changes none of the counts checked below.
        sessions.recordEvent(null);
        assertEquals(2, sessions.getCount(SessionType.Login.INSTANCE));
        assertEquals(0, sessions.getCount(SessionType.Logout.INSTANCE));
        assertEquals(1, sessions.getCount(SessionType.Refresh.INSTANCE));
        // Session ids are 64 lowercase hex characters.
        assertTrue(sessions.getSessionId().matches("[0-9a-f]{64}"));

        // A new manager on the same preferences reads back session number 1, so startNewSession
        // stored it.
        SessionManager restarted = new SessionManager(prefs);
        assertEquals(1, restarted.getSessionNumber());
        restarted.startNewSession();
        // Starting a session on the restarted manager moves the number from 1 to 2, resets the
        // per-type counts and makes a new id.
        assertEquals(2, restarted.toRecordData().first);
        assertEquals(0, restarted.getCount(SessionType.Login.INSTANCE));
        assertNotEquals(sessions.getSessionId(), restarted.getSessionId());
    }

    @Test
    public void theDispatcherRunsARequestOffTheMainThreadAndRecordsItOnTheMainExecutor() throws Exception {
        List<Thread> ranOn = new ArrayList<>();
        CBRequest request = new CBRequest("GET", "/api/config") {
            @Override
            public void execute() {
                ranOn.add(Thread.currentThread());
            }
        };
        RequestStore store = new RequestStore();
        List<Runnable> mainQueue = new ArrayList<>();
        ExecutorService background = Executors.newSingleThreadExecutor();
        // mainQueue::add serves as the main executor, so main-thread work is held until the test
        // runs it, while execute runs on the background executor.
        RequestDispatcher dispatcher = new RequestDispatcher(mainQueue::add, store, new CachePolicy(), null, null, background, new RequestLogger());
        dispatcher.dispatch(request);
        // Shutting down and awaiting the background executor makes sure the request has run before
        // its thread is checked.
        background.shutdown();
        assertTrue(background.awaitTermination(5, TimeUnit.SECONDS));
        assertNotSame(Thread.currentThread(), ranOn.get(0));
        // Nothing is recorded yet, which shows recording is posted to the main executor and not
        // done on the background thread.
        assertTrue(store.done.isEmpty());
        mainQueue.get(0).run();
        assertEquals(Arrays.asList(request), store.done);
        assertEquals("CBRequest", dispatcher.getTag());
    }

    @Test
    public void theProgressUpdaterReportsTheVideoTimeAtItsIntervalUntilStopped() {
        List<Long> reported = new ArrayList<>();
        // setDelay fails the test if called; setLimit collects each reported video time.
        Callback2 listener = new Callback2() {
            public void complete() {}
            public void fail() {}
            public void cancel() {}
            public void setDelay(long time) { throw new AssertionError("delay " + time); }
            public void setLimit(long limit) { reported.add(limit); }
            public void setName(String name) {}
            public void reset() {}
        };
        // The time supplier always reports 90,000 ms.
        ProgressUpdater updater = OverlayFactory.INSTANCE.create(listener, () -> 90_000L, new Host());
        // The Kotlin default-argument bridge with mask 1 lets the first parameter take its default
        // value.
        ProgressUpdates.Defaults.startProgressUpdate$default(updater, 0, 1, null);
        // None at 499 ms and three after 1,500 ms in total fit reports every 500 ms, the first
        // after one full interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertTrue(reported.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1001));
        assertEquals(Arrays.asList(90_000L, 90_000L, 90_000L), reported);
        // After stopping, two more seconds of looper time bring no further reports.
        updater.stopProgressUpdate();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(3, reported.size());
    }

    @Test
    public void theSurfaceFactoryHostsTheSurfaceWithTheFrameAndOverlayFactories() {
        // The suppliers return the FrameFactory and OverlayFactory singletons, which the host view
        // is expected to keep.
        Factories factories = new Factories(FrameFactorySupplier.INSTANCE.invoke(), OverlayFactorySupplier.INSTANCE.invoke());
        SurfaceView surface = new SurfaceView(app);
        SurfaceHostView view = (SurfaceHostView) new SurfaceViewFactory(factories).invoke(app, surface, null, new Host(), new Environment());
        // The given SurfaceView is placed as the host view's first child rather than copied.
        assertSame(surface, view.getChildAt(0));
        assertSame(FrameFactory.INSTANCE, view.frameFactory);
        assertSame(OverlayFactory.INSTANCE, view.overlayFactory);
    }

    @Test
    public void theFilterChainFoldsAResponseThroughEachFilterInOrder() throws Exception {
        ResponseFilterChain chain = new ResponseFilterChain();
        // With no filters the chain returns the JSON unchanged.
        assertEquals("{\"a\":1}", chain.apply(new JSONObject("{\"a\":1}")).toString());
        chain.filters.add((Transformer) in -> {
            ((JSONObject) in).remove("secret");
            return in;
        });
        // JSONObject.put throws a checked JSONException, so it is rethrown unchecked to fit the
        // lambda.
        chain.filters.add((Transformer) in -> {
            try {
                return ((JSONObject) in).put("seen", ((JSONObject) in).length());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        JSONObject out = chain.applyFilters(new JSONObject("{\"secret\":\"x\",\"a\":1}"));
        assertFalse(out.has("secret"));
        // A "seen" value of 1 proves order: "secret" was removed before the count, and the reverse
        // order would give 2.
        assertEquals(1, out.getInt("seen"));
    }

    @Test
    public void streamUtilsCopiesAWholeStreamPastOneBuffer() throws Exception {
        // 20,000 bytes cover more than one copy buffer, and the i * 31 pattern varies the bytes so
        // a dropped or repeated chunk would show.
        byte[] data = new byte[20_000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 31);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertEquals(20_000, StreamUtils.copy(new ByteArrayInputStream(data), out));
        assertArrayEquals(data, out.toByteArray());
        assertArrayEquals(data, StreamUtils.toByteArray(new ByteArrayInputStream(data)));
        // An empty stream yields an empty array rather than null.
        assertEquals(0, StreamUtils.toByteArray(new ByteArrayInputStream(StreamUtils.EMPTY_BYTES)).length);
    }
}
