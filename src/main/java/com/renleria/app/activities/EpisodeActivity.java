/*
 * Shows one season's episodes of a show. The header comes from the intent extras, and an
 * asynchronous season request fills the list. Tapping an episode either opens the links screen or
 * shows a full-text view. The episode list starts empty and is shared with the adapter, so the
 * response appends to it and then notifies the adapter.
 */
package com.renleria.app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;
import com.squareup.picasso.Picasso;

import app.api.ApiClient;
import app.api.TmdbApi;
import app.cast.EpisodeAdapter;
import app.auth.ConstantTable;
import config.ApiParams;
import app.home.FragmentHelper;
import model.Episode;
import model.TvSeasonDetails;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** All the episodes of one season of a show, opened by "see all" on the show screen. */
public class EpisodeActivity extends AppCompatActivity {
    /**
     * A raw list owned by this activity and handed to the adapter by reference; only the season
     * response adds to it.
     */
    private final List episodes = new ArrayList();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_episode);
        ((TextView) findViewById(R.id.text_view_episode_show)).setText(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.text_view_episode_season)).setText(getIntent().getStringExtra("seasonTitle"));
        // The poster is optional; without it the image view keeps whatever its layout sets.
        if (getIntent().getStringExtra("poster") != null) {
            Picasso.get().load(getIntent().getStringExtra("poster")).into((ImageView) findViewById(R.id.image_view_episode_poster));
        }
        // A tap opens the episode's links screen, with the extras the show screen gives it, after the show screen's checks;
        // an overview shows in full
        EpisodeAdapter adapter = new EpisodeAdapter(episodes, new EpisodeAdapter.EpisodeClickListener() {
            @Override
            public void playEpisode(Episode episode, boolean startOver) {
                // A missing tvId extra becomes "-1" here, the same default used for the links
                // screen's videoID; when mayOpenEpisode returns false, the tap stops and the links
                // screen is not opened.
                if (!ShowDetailActivity.mayOpenEpisode(EpisodeActivity.this, String.valueOf(getIntent().getIntExtra("tvId", -1)),
                        getIntent().getStringExtra("title"), episode.getSeasonNumber(), episode.getEpisodeNumber(),
                        ShowDetailActivity.formatDate(episode.getAirDate()))) {
                    return;
                }
                // type "tvshow" makes the links screen's servers page look up the show's IMDb id;
                // season and episode go as strings, e.g. 2 and 5 become "2" and "5", and the
                // backdrop goes out as castImageUrl.
                startActivity(new Intent(EpisodeActivity.this, LinksActivity.class)
                        .putExtra("type", "tvshow").putExtra("server", "number")
                        .putExtra("videoID", String.valueOf(getIntent().getIntExtra("tvId", -1)))
                        .putExtra("seasonNo", String.valueOf(episode.getSeasonNumber()))
                        .putExtra("episodeNo", String.valueOf(episode.getEpisodeNumber()))
                        .putExtra("title", getIntent().getStringExtra("title"))
                        .putExtra("castImageUrl", getIntent().getStringExtra("backDrop"))
                        .putExtra("videoDate", ShowDetailActivity.formatDate(episode.getAirDate())));
            }

            @Override
            public void openFragment(String tag, String title) {
                FragmentHelper.showFullText(getSupportFragmentManager(), tag, title);
            }
        });
        // setData receives the backdrop URL, not the episodes; the episode list reaches the
        // adapter through its constructor.
        adapter.setData(getIntent().getStringExtra("backDrop"));
        RecyclerView list = findViewById(R.id.recycler_view_episodes);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // tvId defaults to -1 and seasonNo to 1 when absent; e.g. an intent with tvId 42 and no
        // seasonNo requests season 1 of show 42.
        ApiClient.getClient(this).create(TmdbApi.class).getTVShowSeasonEpisodes(getIntent().getIntExtra("tvId", -1),
                getIntent().getIntExtra("seasonNo", 1), ConstantTable.apiKey, ApiParams.getLanguage(this)).enqueue(new Callback<TvSeasonDetails>() {
            @Override
            public void onResponse(Call<TvSeasonDetails> call, Response<TvSeasonDetails> response) {
                // A failed status, a null body or missing episodes leaves the list empty and shows
                // no message.
                if (response.isSuccessful() && response.body() != null && response.body().getEpisodes() != null) {
                    // The items are appended rather than replaced; the request runs once per
                    // onCreate, and a recreated activity starts from a new empty list.
                    episodes.addAll(response.body().getEpisodes());
                    adapter.notifyDataSetChanged();
                }
            }

            // Network failures are ignored, so the empty list stays on screen.
            @Override
            public void onFailure(Call<TvSeasonDetails> call, Throwable t) {
            }
        });
    }
}
