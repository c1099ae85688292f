/*
 * Test helpers that launch the app's splash under Robolectric and move the main looper forward
 * while real time passes, until a condition holds. launchSplash prepares Retrofit, Picasso's
 * provider and a Picasso that records and fails every download, then builds the splash. nextScreen
 * and dialogMessage read what the splash did, and runUntil and runFor underlie the waits in the
 * other helpers.
 */
package com.renleria.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.activities.SplashActivity;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.PicassoProvider;
import com.unity3d.ads.UnityAds;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;

/** Drives the app as Android would: launches the splash, runs the main looper while the stand-in answers. */
public final class AppRunner {
    /** The addresses that Picasso asked for, in order. */
    public static final List<String> imageRequests = new CopyOnWriteArrayList<>();

    /**
     * Each round sleeps 20 ms of real time so that answers on other threads can arrive, then
     * advances the looper clock 100 ms, running whatever is due; done is checked before every
     * round, and after 1000 rounds (about 20 s of sleep) the loop gives up silently, so callers
     * must assert afterwards.
     */
    public static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs the main looper as runUntil does, for this many rounds whatever happens. */
    public static void runFor(int rounds) throws InterruptedException {
        // The one-element array lets the lambda count, and the post-increment compares the old
        // value: rounds 0 gives no round, and 25 gives exactly 25 before the condition turns true.
        int[] round = {0};
        runUntil(() -> round[0]++ >= rounds);
    }

    /**
     * Waits until the stand-in got four requests for each path (the first and ApiClient.MAX_RETRIES more), runs
     * on a while, and checks that none of them was asked again.
     */
    public static void assertAskedFourTimes(StandInServer standIn, String... paths) throws InterruptedException {
        // Waiting for at least four requests on every path, then running 25 more rounds, gives a
        // fifth request time to appear before the exact count is checked; the path is the failure
        // message.
        runUntil(() -> Arrays.stream(paths).allMatch(path -> standIn.requests(path) >= 4));
        runFor(25);
        for (String path : paths) {
            assertEquals(path, 4, standIn.requests(path));
        }
    }

    /**
     * A tap on the list's first row (on its view viewId, or on the row itself for NO_ID) while the list refreshes,
     * before the row has its position again, opens nothing.
     */
    public static void assertRefreshingRowOpensNothing(Activity activity, RecyclerView list, int viewId) {
        // notifyDataSetChanged leaves the rows' adapter positions unknown until the next layout,
        // and no layout runs before the click.
        list.getAdapter().notifyDataSetChanged();
        // The list must already be laid out with at least one attached row.
        View row = list.getChildAt(0);
        (viewId == View.NO_ID ? row : row.findViewById(viewId)).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Unity Ads stays initialised for the whole run once anything starts it; tests that start it begin here. */
    public static void uninitialiseUnityAds() throws ReflectiveOperationException {
        // The static field is reached by reflection and set on null because it belongs to the
        // class, so the next start runs the SDK's initialisation again.
        Field initialized = UnityAds.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(null, false);
    }

    public static SplashActivity launchSplash() throws ClassNotFoundException {
        // This has to happen before anything else loads Retrofit's Platform class in this class
        // loader.
        deliverRetrofitCallbacksOnMainThread();
        // Android creates the manifest's content providers at the start; Robolectric only when asked.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.renleria.app.com.squareup.picasso");
        try {
            // No run calls an outside host: Picasso's downloads (image.tmdb.org) fail here, and the art stays blank
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).downloader(new Downloader() {
                @Override
                public okhttp3.Response load(okhttp3.Request request) throws IOException {
                    // The address is kept before the failure, so tests can check what was asked
                    // for even though no download ever succeeds.
                    imageRequests.add(request.url().toString());
                    throw new IOException("No outside host: " + request.url());
                }

                @Override
                public void shutdown() {
                }
            }).build());
        } catch (IllegalStateException alreadySet) {
            // An earlier test of this run set it
        }
        // setup() takes the activity through create, start and resume, so the splash has begun its
        // work when this returns.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** Retrofit hands callbacks to the main thread only on a Dalvik VM, as on a device; it decides once. */
    private static void deliverRetrofitCallbacksOnMainThread() throws ClassNotFoundException {
        String vmName = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        // With initialise set to true, Platform's static set-up runs while the property reads
        // Dalvik, and the real name goes back right after; if the class was already initialised,
        // this call changes nothing.
        Class.forName("retrofit2.Platform", true, AppRunner.class.getClassLoader());
        System.setProperty("java.vm.name", vmName);
    }

    /** The activity that the splash starts, or null when it shows a dialog (or nothing) instead. */
    public static Intent nextScreen(Activity splash) throws InterruptedException {
        Intent[] next = new Intent[1];
        // getNextStartedActivity takes the intent off Robolectric's queue, so it is stored in the
        // condition itself; a dialog also ends the wait, leaving null, and null comes back too
        // when runUntil gives up.
        runUntil(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null || ShadowDialog.getLatestDialog() != null);
        return next[0];
    }

    public static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog is expected to carry the framework's message text view, as alert
        // dialogs do.
        return dialog == null ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
