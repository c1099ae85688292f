/*
 * Records a watched movie in ContinueWatchingStore, opens ItemRecentActivity and works its row.
 * The poster is requested through Picasso, the card resumes PlayerActivity at the recorded stream,
 * and the clear button removes the entry from both the list and the store. An entry recorded with
 * a null type then opens MovieDetailActivity from its details button. The splash runs first
 * against the StandInServer so the app starts as usual.
 */
package com.renleria.app.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.AppRunner;
import com.renleria.app.R;
import com.renleria.app.videoplayer.PlayerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.analytics.ContinueWatchingStore;
import app.auth.ImageUrls;
import app.media.MediaEpisode;
import app.media.RecentVideo;
import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class ItemRecentActivityTest {

    @Test
    public void historyListsWhatWasWatchedResumesItAndClearsIt() throws Exception {
        StandInServer.start();
        AppRunner.nextScreen(AppRunner.launchSplash());
        // The detail screens pass the poster's whole address, and the player records it so
        String poster = ImageUrls.POSTER_BASE_URL + "/poster.jpg";
        // The RecentVideo carries what the row shows and the MediaEpisode what the player resumes
        // from, including the stream address asserted below; its id and type are what hasEvent
        // looks up after clearing.
        ContinueWatchingStore.record(RuntimeEnvironment.getApplication(), new RecentVideo("550", "tt0137523", poster, "Fight Club", "1999-10-15", "movie", "0", "0"),
                new MediaEpisode("550", "0", "0", "movie", "60000", "600000", "http://127.0.0.1/film.mp4", "exoplayer"));
        ItemRecentActivity screen = Robolectric.buildActivity(ItemRecentActivity.class).setup().get();
        RecyclerView list = screen.recyclerView;
        // Measuring and laying the list out by hand, at 1000 by 1000, binds its rows, so
        // findViewHolderForAdapterPosition has a holder to return.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // Picasso loads on its own threads, so the looper runs until the address is recorded; the
        // assert after it fails if the wait ran out.
        AppRunner.runUntil(() -> AppRunner.imageRequests.contains(poster));
        assertTrue(AppRunner.imageRequests.contains(poster));

        row.itemView.findViewById(R.id.card_view_show_card).performClick();
        // Each start is taken off Robolectric's queue, so each tap's result is checked straight
        // after that tap.
        Intent resume = shadowOf(screen).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), resume.getComponent().getClassName());
        assertEquals("http://127.0.0.1/film.mp4", resume.getStringExtra("url"));
        // The default here is false, so only an explicit true extra passes.
        assertTrue(resume.getBooleanExtra("fromContinueWatching", false));

        row.itemView.findViewById(R.id.clearBtn).performClick();
        // Clearing takes effect at once, with no looper run, in both the adapter and the store.
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(ContinueWatchingStore.hasEvent(screen, "550", "movie"));

        // An entry recorded without a type opens the movie screen from its details button
        ContinueWatchingStore.record(screen, new RecentVideo("550", "tt0137523", poster, "Fight Club", "1999-10-15", null, "0", "0"),
                new MediaEpisode("550", "0", "0", null, "60000", "600000", "http://127.0.0.1/film.mp4", "exoplayer"));
        // A new activity is built because the first one's list is already empty; it shows the
        // entry just recorded.
        ItemRecentActivity again = Robolectric.buildActivity(ItemRecentActivity.class).setup().get();
        again.recyclerView.measure(0, 0);
        again.recyclerView.layout(0, 0, 1000, 1000);
        again.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.detailsBtn).performClick();
        Intent details = shadowOf(again).getNextStartedActivity();
        assertEquals(MovieDetailActivity.class.getName(), details.getComponent().getClassName());
        // The id was recorded as the string 550 but arrives as an int extra, so the screen must
        // convert it on the way.
        assertEquals(550, details.getIntExtra("movie_id", -1));
    }
}
