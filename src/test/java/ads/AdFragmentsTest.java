/*
 * Robolectric tests for the ad helpers: limits parsed from JSON config, release of a cached ad,
 * two banner classes that load into a container, and a rewarded ad that must load before it shows.
 * JUnit creates a new instance for each test, so the slot and the events and errors lists start
 * fresh every time. Trackers and error handlers are method references that append to those lists,
 * so assertions can read the calls in order.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import adapi.AdSlotConfig;
import adrequest.AdSettings;
import ads.config.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class AdFragmentsTest {
    private final AdSlotConfig slot = new AdSlotConfig("unit-1", List.of("movies"));
    private final List<String> events = new ArrayList<>();
    private final List<AdError> errors = new ArrayList<>();

    @Test
    public void parseConfigReadsLimitsAndFallsBackToTen() throws Exception {
        // splash 3 and reward 0 are kept as given, while brand -1 and the absent other key both
        // fall back to 10; zero therefore counts as a real limit.
        AdConfig.parseConfig(new JSONObject("{\"splash\":3,\"reward\":0,\"brand\":-1}"));
        assertEquals(3, AdConfig.getSplashLimit());
        assertEquals(0, AdConfig.getRewardLimit());
        assertEquals(10, AdConfig.getBrandLimit());
        assertEquals(10, AdConfig.getOtherLimit());
    }

    @Test
    public void releaseDestroysTheCachedAd() {
        // The cached ad is a lambda; the single list entry afterwards shows release called it
        // exactly once.
        AdConfig.setCachedAd(() -> events.add("destroyed"));
        AdConfig.release();
        assertEquals(List.of("destroyed"), events);
    }

    @Test
    public void bannerLandsInItsContainerAndReportsTheLoad() {
        RelativeLayout container = new RelativeLayout(RuntimeEnvironment.getApplication());
        BannerAdView banner = new BannerAdView(RuntimeEnvironment.getApplication(), container,
                new AdSettings(), slot, 320, 50, errors::add, events::add);
        banner.loadAd(() -> events.add("callback"));
        assertSame(banner.adView, container.getChildAt(0));
        assertEquals("unit-1", banner.adView.getAdUnitId());
        // Idling the main looper runs the posted load work, so both events are recorded before the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
        // The tracker's "loaded" event comes before the caller's load callback.
        assertEquals(List.of("loaded", "callback"), events);

        banner.removeAd();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void bannerCopyLandsInItsContainerAndReportsTheLoad() {
        RelativeLayout container = new RelativeLayout(RuntimeEnvironment.getApplication());
        ads.banner.BannerAdView banner = new ads.banner.BannerAdView(RuntimeEnvironment.getApplication(),
                container, new AdSettings(), slot, 320, 50, errors::add, events::add);
        banner.loadAd(() -> events.add("callback"));
        // Reads the unit id through the container's first child, cast to the SDK AdView.
        assertEquals("unit-1", ((com.google.android.gms.ads.AdView) container.getChildAt(0)).getAdUnitId());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loaded", "callback"), events);

        // This class removes its ad with removeBanner, which also empties the container.
        banner.removeBanner();
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void rewardedShowsOnlyALoadedAdAndPassesTheRewardOn() {
        List<RewardItem> rewards = new ArrayList<>();
        RewardedAdAdapter rewarded = new RewardedAdAdapter(RuntimeEnvironment.getApplication(),
                new AdSettings(), slot, errors::add, rewards::add);
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Showing before any load reports one error, and its message names the unit id.
        rewarded.show(activity);
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).getMessage().contains("unit-1"));

        // RewardedAd.shown is a static counter, so it is read first and the test checks only that
        // it rises by one.
        int shown = RewardedAd.shown;
        rewarded.loadAd(() -> events.add("callback"));
        // Advances the main looper clock by 200 ms and runs work posted with delays up to that,
        // which lets the load finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        rewarded.show(activity);
        assertEquals(List.of("callback"), events);
        assertEquals(shown + 1, RewardedAd.shown);
        assertEquals(1, rewards.size());
        // Still one error: the successful show adds none, and exactly one reward reached the
        // reward handler.
        assertEquals(1, errors.size());
    }
}
