/*
 * Checks PersonDetailActivity under Robolectric against StandInServer. It covers the name,
 * birthplace and expandable biography, the movie and show credit lists and their taps, retries
 * when the server fails, and the age worked out from a birthday. openPerson starts the server,
 * passes the splash, builds the screen for person 501 and waits until both credit adapters hold
 * rows, so every test begins on a loaded screen. The failing-server test then builds fresh screens
 * of its own.
 */
package com.renleria.app.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renleria.app.AppRunner;
import com.renleria.app.R;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PersonDetailActivityTest {
    private StandInServer standIn;
    /**
     * Set in openPerson; text and every test read this same screen.
     */
    private PersonDetailActivity activity;

    /** The settings load at the start; then a cast row opens the person. */
    @Before
    public void openPerson() throws Exception {
        standIn = StandInServer.start();
        AppRunner.nextScreen(AppRunner.launchSplash());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonDetailActivity.class).putExtra("person_id", 501);
        activity = Robolectric.buildActivity(PersonDetailActivity.class, intent).setup().get();
        AppRunner.runUntil(() -> activity.movieAdapter.getItemCount() > 0 && activity.tvCastAdapter.getItemCount() > 0);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePersonWithMovieAndShowCredits() {
        assertEquals("Mara Quill", text(R.id.text_view_name_cast_detail));
        assertEquals("Galway, Ireland", text(R.id.text_view_birthplace_cast_detail));
        TextView bio = activity.findViewById(R.id.text_view_bio_person_detail);
        // The biography starts limited to four lines, and the read-more tap lifts the limit to
        // Integer.MAX_VALUE.
        assertEquals(4, bio.getMaxLines());
        activity.findViewById(R.id.text_view_read_more_person_detail).performClick();
        assertEquals(Integer.MAX_VALUE, bio.getMaxLines());

        assertEquals(2, activity.movieAdapter.getItemCount());
        assertEquals(1, activity.tvCastAdapter.getItemCount());
        // Measured and laid out so that the first show credit has a view holder to read and tap.
        activity.tvCastList.measure(0, 0);
        activity.tvCastList.layout(0, 0, 1000, 1000);
        View show = activity.tvCastList.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("as Keeper Ada", ((TextView) show.findViewById(R.id.text_view_cast_character_show_cast)).getText());
        // The show credit opens the show screen, passing that show's id as tv_show_id.
        show.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShowDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(201, next.getIntExtra("tv_show_id", -1));
        AppRunner.assertRefreshingRowOpensNothing(activity, activity.tvCastList, R.id.card_view_show_cast);
        // The movie list also needs a layout before its rows can take part in the refreshing-tap
        // check.
        activity.movieCastList.measure(0, 0);
        activity.movieCastList.layout(0, 0, 1000, 1000);
        AppRunner.assertRefreshingRowOpensNothing(activity, activity.movieCastList, R.id.card_view_show_cast);
    }

    @Test
    public void aFailingServerIsAskedOnceAndRetriedThreeTimesThenTheErrorShows() throws Exception {
        // Cleared after setup's own requests, so only the failing screen's attempts are counted.
        standIn.requestsByPath.clear();
        standIn.failStatus = 500;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonDetailActivity.class).putExtra("person_id", 501);
        PersonDetailActivity failing = Robolectric.buildActivity(PersonDetailActivity.class, intent).setup().get();
        AppRunner.assertAskedFourTimes(standIn, "/3/person/501");
        assertEquals(View.GONE, failing.progressBar.getVisibility());
        assertEquals(failing.getString(R.string.error_network_generic), ShadowToast.getTextOfLatestToast());

        // The details come; the movie and show credits keep failing.
        standIn.failOnly = "/3/person/501/(movie|tv)_credits";
        standIn.requestsByPath.clear();
        Robolectric.buildActivity(PersonDetailActivity.class, intent).setup();
        // Each credit path gets one attempt and three retries once the details have loaded.
        AppRunner.assertAskedFourTimes(standIn, "/3/person/501/movie_credits", "/3/person/501/tv_credits");
    }

    @Test
    public void ageCountsTheYearOnlyFromTheBirthday() {
        // Age counts whole years only. A birthday one day short of thirty years ago gives 29, and
        // one exactly thirty years ago gives 30.
        activity.setAgeFromBirthday(LocalDate.now().minusYears(30).plusDays(1).toString());
        assertEquals("29", text(R.id.text_view_age_cast_detail));
        activity.setAgeFromBirthday(LocalDate.now().minusYears(30).toString());
        assertEquals("30", text(R.id.text_view_age_cast_detail));
    }
}
