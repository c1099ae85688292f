/*
 * Drives IronSource's TaskScheduler, ListenerHolder and an InterstitialAdHolder under Robolectric,
 * recording what runs, and in what order, in the log list. Each test queues work, checks where it
 * matters that nothing has run yet, then idles the shared managers looper or the main looper by
 * hand and compares the log. JUnit makes a new instance for each test, so the log always starts
 * empty.
 */
package com.ironsource;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.inmobi.ads.InMobiInterstitial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ads2.InterstitialAdHolder;

@RunWith(RobolectricTestRunner.class)
public class IronSourceFragmentsTest {
    private final List<String> log = new ArrayList<>();
    /**
     * Read once so that tests can idle this looper and compare Looper.myLooper() against it inside
     * the tasks.
     */
    private final Looper shared = IronSourceThreadManager.INSTANCE.getSharedManagersThread().getLooper();

    @Test
    public void schedulerRunsPostsOnItsThreadAndInlineWhenAlreadyThere() {
        TaskScheduler scheduler = new TaskScheduler();
        scheduler.post(() -> {
            log.add("outer on " + (Looper.myLooper() == shared));
            // Called while already on the shared thread, execute runs the task at once, so "inner"
            // lands between the two outer entries; had it been queued, it would come last.
            scheduler.execute(() -> log.add("inner"));
            log.add("outer done");
        });
        // Robolectric's looper runs queued work only when idled, so the outer task has not run
        // before this line.
        shadowOf(shared).idle();
        assertEquals(List.of("outer on true", "inner", "outer done"), log);
    }

    @Test
    public void schedulerRunsDelayedTasksAfterTheirDelayUnlessRemoved() {
        TaskScheduler scheduler = new TaskScheduler();
        PostedTask kept = () -> log.add("kept");
        PostedTask removed = () -> log.add("removed");
        scheduler.postTaskDelayed(kept, 1000);
        scheduler.postTaskDelayed(removed, 1000);
        scheduler.removeTask(removed);
        // 500 ms falls short of the 1000 ms delay, so nothing runs; the further 600 ms brings the
        // clock to 1100 ms and runs only kept, because removed was taken off the queue.
        shadowOf(shared).idleFor(Duration.ofMillis(500));
        assertEquals(List.of(), log);
        shadowOf(shared).idleFor(Duration.ofMillis(600));
        assertEquals(List.of("kept"), log);
    }

    @Test
    public void holderRunsTheCallbackOnTheUiThreadOnlyWhenTheConditionHolds() {
        ListenerCallback.ListenerHolder<Object> holder = new ListenerCallback.ListenerHolder<>();
        holder.executeOnUIThreadIfConditionMet(() -> log.add("no"), false);
        holder.executeOnUIThreadIfConditionMet(() -> log.add("ui " + (Looper.myLooper() == Looper.getMainLooper())), true);
        // The true call is queued on the main looper rather than run inline, and the false call
        // never runs at all.
        assertEquals(List.of(), log);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("ui true"), log);
    }

    @Test
    public void interstitialHolderPassesRequestDataAndCallsThrough() {
        // Each override logs the call the holder forwards to it; load and show also go on to the
        // real methods.
        InMobiInterstitial ad = new InMobiInterstitial() {
            @Override public void setExtras(Map extras) { log.add("extras " + extras); }
            @Override public void setKeywords(String keywords) { log.add("keywords " + keywords); }
            @Override public void load(byte[] markup) { log.add("markup " + markup.length); super.load(markup); }
            @Override public void show() { log.add("show"); super.show(); }
        };
        InterstitialAdHolder holder = new InterstitialAdHolder(ad);
        holder.setExtras(new HashMap<>(Map.of("tp", "c_x")));
        holder.setKeywords("movies");
        holder.loadAdFromBytes(new byte[3]);
        // Readiness is checked without idling any looper, so it must not depend on queued work.
        assertTrue(holder.isAdReady());
        holder.showAd();
        assertEquals(List.of("extras {tp=c_x}", "keywords movies", "markup 3", "show"), log);
    }
}
