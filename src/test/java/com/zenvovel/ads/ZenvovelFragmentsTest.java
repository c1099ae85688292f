/*
 * Robolectric tests that drive parts of the ad SDK from Java, so Kotlin code is reached through
 * its JVM forms: suspend functions through runBlocking with a lambda that takes the continuation,
 * top-level functions through their Kt classes, and objects through INSTANCE. The nested adapter
 * and module classes give the SDK something to find by class name or by class: a ready adapter,
 * one that throws, and modules whose static canParse accepts only the shared RESPONSE. The tests
 * share no state except that ReadyAdapter.INSTANCE keeps the extras of its last initialisation.
 */
package com.zenvovel.ads;

import static org.junit.Assert.*;

import android.content.Context;
import android.telephony.CellSignalStrengthLte;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenvovel.ads.appopen.modules.BaseAppOpenModule;
import com.zenvovel.ads.banner.modules.BaseBannerModule;
import com.zenvovel.ads.device.Dimensions;
import com.zenvovel.ads.mediation.MediationAdapter;
import com.zenvovel.ads.mediation.models.NetworkConfig;
import com.zenvovel.ads.network.models.CellNetworkType;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ZenvovelFragmentsTest {
    /**
     * Modules accept only this exact object, compared by identity, so a fresh AdResponse is
     * rejected whatever it holds.
     */
    static final AdResponse RESPONSE = new AdResponse();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Records the extras it was initialised with; the test reads them back from INSTANCE, so it
     * expects the manager to initialise that object and not a new adapter.
     */
    public static class ReadyAdapter implements MediationAdapter {
        public static final ReadyAdapter INSTANCE = new ReadyAdapter();
        Map<String, ?> extras;
        public String getVersion() { return "1"; }
        public String getNetworkVersion() { return "2"; }
        /**
         * Returns Unit directly, which a suspend function compiled for the JVM may do to finish
         * without suspending.
         */
        public Object initialize(Context c, Map<String, ?> e, Continuation<? super Unit> k) { extras = e; return Unit.INSTANCE; }
    }

    public static class BrokenAdapter extends ReadyAdapter {
        public static final BrokenAdapter INSTANCE = new BrokenAdapter();
        /**
         * Throws from initialise so the test can check that one failing adapter gives false
         * instead of stopping the whole batch.
         */
        @Override public Object initialize(Context c, Map<String, ?> e, Continuation<? super Unit> k) { throw new IllegalStateException("down"); }
    }

    /**
     * The constructor ignores its arguments; only the static canParse matters, and the test
     * expects the factories to turn down the base class for the same response.
     */
    public static class OpenModule extends BaseAppOpenModule {
        public OpenModule(Context c, AdResponse r, BaseAppOpenModule.Listener l) {}
        public static boolean canParse(AdResponse r) { return r == RESPONSE; }
    }

    public static class BannerModule extends BaseBannerModule {
        public BannerModule(Context c, AdResponse r, BaseBannerModule.Listener l) {}
        public static boolean canParse(AdResponse r) { return r == RESPONSE; }
    }

    @Test
    public void mediationReportsWhichAdaptersInitialized() throws Exception {
        Map<String, Object> extras = Map.of("appId", "42");
        // Results come back in config order: the ready adapter gives true, the throwing one false,
        // and a class name that cannot be loaded also false instead of an exception.
        List<NetworkConfig> networks = Arrays.asList(new NetworkConfig(ReadyAdapter.class.getName(), extras),
                new NetworkConfig(BrokenAdapter.class.getName(), null), new NetworkConfig("no.such.Adapter", null));
        // The lambda serves as the suspend block: Java sees a two-argument function of scope and
        // continuation, and the continuation is passed on to initializeNetworks.
        List<Boolean> results = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, k) -> MediationManager.INSTANCE.initializeNetworks(context, networks, k));
        assertEquals(Arrays.asList(true, false, false), results);
        assertEquals(extras, ReadyAdapter.INSTANCE.extras);
    }

    @Test
    public void moduleFactoriesBuildTheModuleThatParsesTheResponse() {
        BaseAppOpenModule.Listener openListener = new BaseAppOpenModule.Listener() {};
        BaseBannerModule.Listener bannerListener = new BaseBannerModule.Listener() {};
        // The factories take Kotlin KClass values, so the Java classes are converted first.
        var open = JvmClassMappingKt.getKotlinClass(OpenModule.class);
        var openBase = JvmClassMappingKt.getKotlinClass(BaseAppOpenModule.class);
        assertTrue(AppOpenModuleFactoryKt.canHandle(open, RESPONSE));
        // Same class but a different AdResponse instance, so canParse's identity check fails.
        assertFalse(AppOpenModuleFactoryKt.canHandle(open, new AdResponse()));
        assertFalse(AppOpenModuleFactoryKt.canHandle(openBase, RESPONSE));
        assertTrue(AppOpenModuleFactoryKt.createModuleSafe(open, context, RESPONSE, openListener) instanceof OpenModule);
        // Null, not an exception, when the class cannot build a module for the response.
        assertNull(AppOpenModuleFactoryKt.createModuleSafe(openBase, context, RESPONSE, openListener));
        var banner = JvmClassMappingKt.getKotlinClass(BannerModule.class);
        var bannerBase = JvmClassMappingKt.getKotlinClass(BaseBannerModule.class);
        assertTrue(BannerModuleFactoryKt.canParseResponse(banner, RESPONSE));
        assertFalse(BannerModuleFactoryKt.canParseResponse(bannerBase, RESPONSE));
        assertTrue(BannerModuleFactoryKt.createModuleSafely(banner, context, RESPONSE, bannerListener) instanceof BannerModule);
        assertNull(BannerModuleFactoryKt.createModuleSafely(bannerBase, context, RESPONSE, bannerListener));
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void bidRequestCarriesTheAdSizeInPixelsAndDp() {
        BidRequestData data = new BidRequestData("unit", null, null, false, null, null, AdType.BANNER);
        data.applySize(context, new Dimensions(640, 100));
        JsonObject json = new Gson().toJsonTree(data).getAsJsonObject();
        assertEquals(640, json.get("adWidth").getAsInt());
        assertEquals(320, json.get("adWidthDp").getAsInt());
        assertEquals(100, json.get("adHeight").getAsInt());
        assertEquals(50, json.get("adHeightDp").getAsInt());
    }

    @Test
    public void cellSignalMapsLteReadings() {
        // The constructor takes rssi, rsrp, rsrq, rssnr, cqi and timing advance in that order; the
        // expected asu and level are read from the platform object because Android derives them
        // from these readings.
        CellSignalStrengthLte lte = new CellSignalStrengthLte(-70, -100, -10, 15, 7, 20);
        assertEquals(new CellSignalInfo(lte.getAsuLevel(), null, 7, null, null, lte.getLevel(), -100, -10, -100, 15, 20),
                CellSignalMapper.INSTANCE.getSignalInfo(lte, CellNetworkType.LTE));
    }

    @Test
    public void dateConverterRoundTrips() {
        DateMillisConverter converter = new DateMillisConverter();
        Date date = new Date(1234567890L);
        // toMillis gives a boxed Long, so the expected value is boxed too.
        assertEquals(Long.valueOf(1234567890L), converter.toMillis(date));
        assertEquals(date, converter.fromMillis(converter.toMillis(date)));
        // A null date converts to null and back without throwing.
        assertNull(converter.fromMillis(converter.toMillis(null)));
    }

    @Test
    public void accessorDelegateGoesThroughItsLambdasAndSwallowsErrors() {
        // Every proxied method returns null; the test expects the delegate not to need real
        // property metadata.
        KProperty<?> property = (KProperty<?>) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {KProperty.class}, (p, m, a) -> null);
        String[] box = {"a"};
        // Each lambda takes the receiver and returns a getter or setter bound to it; here they
        // read and write the first slot of box.
        AccessorDelegate<String[], String> delegate = new AccessorDelegate<>(b -> () -> b[0], b -> v -> { b[0] = v; return Unit.INSTANCE; });
        delegate.setValue(box, property, "b");
        // Writing null is expected to leave the value alone, as the next assertion still finds
        // "b".
        delegate.setValue(box, property, null);
        assertEquals("b", delegate.getValue(box, property));
        AccessorDelegate<String[], String> failing = new AccessorDelegate<>(b -> () -> { throw new IllegalStateException(); },
                b -> v -> { throw new IllegalStateException(); });
        // Both accessors throw; setValue is expected to swallow the error and getValue to turn it
        // into null.
        failing.setValue(box, property, "c");
        assertNull(failing.getValue(box, property));
    }
}
