/*
 * Shows one person's profile: photo, name, age, birthplace, biography and two horizontal lists of
 * movie and TV credits. onCreate reads the person id and wires the views. Only when a network
 * connection exists does it start the details request and the ad setup. DetailCallback fills the
 * header views and, on a successful response with a body, starts the movie and TV credit requests
 * using the id from that body. Each request is held in a field that its retry logic overwrites
 * with the newest clone, so onDestroy cancels whichever attempt is in flight.
 */
package com.renleria.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renleria.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.api.ApiClient;
import app.api.TmdbApi;
import base.BaseActivity;
import app.cast.CastAdapter;
import cast.MovieCastAdapter;
import config.ApiParams;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import movie.MovieCast;
import movie.MovieCastResponse;

import com.bumptech.glide.Glide;
import model.PersonDetails;
import app.auth.ImageUrls;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tvshow.PersonTvCredits;
import app.model.TvCast;

import app.auth.AdLauncher;
import app.auth.ConstantTable;
import app.auth.NetworkChecker;

public class PersonDetailActivity extends BaseActivity {
    public Toolbar toolbar;
    public CollapsingToolbarLayout collapsingToolbar;
    public AppBarLayout appBar;
    public CardView castCard;
    public ImageView castImage;
    public ProgressBar progressBar;
    public TextView nameText;
    public TextView ageText;
    public TextView birthplaceText;
    public ImageButton backButton;
    public TextView bioHeaderText;
    public TextView bioText;
    public TextView readMoreText;
    public TextView movieCastTitle;
    public RecyclerView movieCastList;
    public TextView tvCastTitle;
    public RecyclerView tvCastList;
    /**
     * The loaders clear and refill these same list instances that were handed to the adapters,
     * then notify the adapters, so the fields must not be reassigned after onCreate.
     */
    public List<MovieCast> movieCasts;
    public List<TvCast> tvCasts;
    public MovieCastAdapter movieAdapter;
    public CastAdapter tvCastAdapter;
    /**
     * Set from the launching intent before any view lookup; -1 ends the activity in onCreate.
     */
    public int personId;
    /**
     * Each call field holds the latest attempt, replaced by a clone on every retry, and is
     * cancelled in onDestroy when non-null.
     */
    public Call movieCastsCall;
    public Call tvCastsCall;
    public Call personCall;
    /**
     * Each ad network is set up only when its own ConstantTable flag is on; the checks are
     * independent, so several can run on one screen open.
     */
    private void initAds() {
        if (ConstantTable.admobInterstitialEnabled) {
            AdLauncher.loadAdmobInterstitial(this);
        }
        if (ConstantTable.startAppEnabled) {
            AdLauncher.initStartApp(this);
        }
        if (ConstantTable.unityRewardedEnabled) {
            AdLauncher.showUnityRewardedAd(this);
        }
        if (ConstantTable.appLovinInterstitialEnabled) {
            AdLauncher.loadAppLovinInterstitial(this);
        }
        if (ConstantTable.zenvovelInterstitialEnabled) {
            AdLauncher.showZenvovelInterstitial(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_person_detail);
        toolbar = findViewById(R.id.toolbar);
        setTitle("");
        // A missing "person_id" extra yields -1, which closes the screen.
        personId = getIntent().getIntExtra("person_id", -1);
        if (personId == -1) {
            finish();
            return;
        }
                collapsingToolbar = findViewById(R.id.toolbar_layout);
        appBar = findViewById(R.id.app_bar);
        castCard = findViewById(R.id.card_view_cast_detail);
        castImage = findViewById(R.id.image_view_cast_detail);
        progressBar = findViewById(R.id.progress_bar_cast_detail);
        // Stays hidden until loadPersonDetails shows it as the request starts.
        progressBar.setVisibility(View.GONE);
        nameText = findViewById(R.id.text_view_name_cast_detail);
        ageText = findViewById(R.id.text_view_age_cast_detail);
        birthplaceText = findViewById(R.id.text_view_birthplace_cast_detail);
        backButton = findViewById(R.id.image_button_back_cast_detail);
        backButton.setOnClickListener(view -> onBackPressed());
        bioHeaderText = findViewById(R.id.text_view_bio_header_person_detail);
        bioText = findViewById(R.id.text_view_bio_person_detail);
        readMoreText = findViewById(R.id.text_view_read_more_person_detail);
        movieCastTitle = findViewById(R.id.text_view_movie_cast_person_detail);
        movieCastList = findViewById(R.id.recycler_view_movie_cast_person_detail);
        movieCasts = new ArrayList<>();
        movieAdapter = new MovieCastAdapter(this, movieCasts);
        movieCastList.setAdapter(movieAdapter);
        // Both credit lists scroll horizontally and start empty until their loaders fill them.
        movieCastList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                tvCastTitle = findViewById(R.id.text_view_tv_cast_person_detail);
        tvCastList = findViewById(R.id.recycler_view_tv_cast_person_detail);
        tvCasts = new ArrayList<>();
        tvCastAdapter = new CastAdapter(this, tvCasts);
        tvCastList.setAdapter(tvCastAdapter);
        tvCastList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        NetworkChecker networkChecker = new NetworkChecker(this);
        // Without a connection nothing is requested and no ads are set up, so the views keep their
        // layout defaults.
        if (networkChecker.isConnected()) {
            loadPersonDetails();
            initAds();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // A call is null when its request was never made, for example when the screen had no
        // connection, hence each check.
        if (personCall != null) {
            personCall.cancel();
        }
        if (movieCastsCall != null) {
            movieCastsCall.cancel();
        }
        if (tvCastsCall != null) {
            tvCastsCall.cancel();
        }
    }

    public final void loadPersonDetails() {
        TmdbApi apiService = ApiClient.getClient(this).create(TmdbApi.class);
        // Shown before the request is enqueued; DetailCallback.onFailure hides it again.
        progressBar.setVisibility(View.VISIBLE);
        personCall = apiService.getPersonDetails(personId, ConstantTable.apiKey, ApiParams.getLanguage(this));
        // DetailCallback keeps a reference to this activity and writes its views and call fields
        // directly.
        personCall.enqueue(new DetailCallback(this));
    }
    
    /**
     * Expects "yyyy-MM-dd". A null or blank birthday leaves ageText unchanged. The age counts a
     * year only once the birthday has come, so "1990-12-31" gives 33 until Dec 31, 2024.
     */
    public final void setAgeFromBirthday(final String birthday) {
        if (birthday == null || birthday.trim().isEmpty()) {
            return;
        }
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date date = inputFormat.parse(birthday);
            Calendar now = Calendar.getInstance();
            Calendar born = Calendar.getInstance();
            born.setTime(date);
            // Starts from the difference in calendar years, then subtracts one if this year's
            // birthday is still ahead: born on day 20 of a month and checked on day 5 of that same
            // month, the months tie and the day test lowers the count.
            int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH) || now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH)) {
                age--;
            }
            ageText.setText(String.valueOf(age));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Each load replaces the credits in movieCasts.
     */
    public final void loadMovieCasts(final Integer castId) {
        TmdbApi apiService = ApiClient.getClient(this).create(TmdbApi.class);
        movieCastsCall = apiService.getMovieCastsOfPerson(castId, ConstantTable.apiKey, ApiParams.getLanguage(this));
        movieCastsCall.enqueue(new Callback() {
            // The same callback object is enqueued with every clone, so this counter spans all
            // attempts of one load.
            int retries;

            @Override
            public void onResponse(Call call, Response response) {
                // When this check fails, a clone of the same request is sent with this same
                // callback, up to ApiClient.MAX_RETRIES times. Storing the clone means onDestroy
                // cancels the latest attempt.
                if (!response.isSuccessful()) {
                    if (retries++ < ApiClient.MAX_RETRIES) {
                        // Retry with a fresh copy of the call
                        movieCastsCall = call.clone();
                        movieCastsCall.enqueue(this);
                    }
                    return;
                }
                // A null body or list still calls showMovieCasts, which then only refreshes the
                // adapter with the entries it already held.
                if (response.body() != null
                        && ((MovieCastResponse) response.body()).getCasts() != null) {
                    List<MovieCast> list = ((MovieCastResponse) response.body()).getCasts();
                    movieCasts.clear();
                    movieCasts.addAll(list);
                    showMovieCasts();
                } else {
                    showMovieCasts();
                }
            }
            
            @Override
            public void onFailure(Call call, Throwable throwable) {
            }
        });
    }

    /**
     * Same flow as loadMovieCasts, but for TV credits, which replace those in tvCasts.
     */
    public final void loadTvCasts(final Integer castId) {
        TmdbApi apiService = ApiClient.getClient(this).create(TmdbApi.class);
        tvCastsCall = apiService.getTVCastsOfPerson(castId, ConstantTable.apiKey, ApiParams.getLanguage(this));
        tvCastsCall.enqueue(new Callback() {
            // Shared by every clone of this load, as in loadMovieCasts.
            int retries;

            @Override
            public void onResponse(Call call, Response response) {
                // Reissues a clone with this callback on a failed check, up to
                // ApiClient.MAX_RETRIES times. The field keeps the newest call so onDestroy can
                // cancel it.
                if (!response.isSuccessful()) {
                    if (retries++ < ApiClient.MAX_RETRIES) {
                        // Retry with a fresh copy of the call
                        tvCastsCall = call.clone();
                        tvCastsCall.enqueue(this);
                    }
                    return;
                }
                if (response.body() != null
                        && ((PersonTvCredits) response.body()).getCasts() != null) {
                    List<TvCast> list = ((PersonTvCredits) response.body()).getCasts();
                    tvCasts.clear();
                    tvCasts.addAll(list);
                    showTvCasts();
                } else {
                    showTvCasts();
                }
            }
            
            @Override
            public void onFailure(Call call, Throwable throwable) {
            }
        });
    }
    
    public final void showMovieCasts() {
        // The title is only made visible here and not hidden anywhere, so it stays shown once any
        // credits arrive; the adapter is notified either way.
        if (!movieCasts.isEmpty()) {
            movieCastTitle.setVisibility(View.VISIBLE);
        }
        movieAdapter.notifyDataSetChanged();
    }
    
    public final void showTvCasts() {
        if (!tvCasts.isEmpty()) {
            tvCastTitle.setVisibility(View.VISIBLE);
        }
        tvCastAdapter.notifyDataSetChanged();
    }

    public static class DetailCallback implements Callback<PersonDetails> {
        public final PersonDetailActivity activity;
        /**
         * Counts retries across the whole details load, because every clone is enqueued with this
         * same callback instance.
         */
        int retries;

        public DetailCallback(PersonDetailActivity activity) {
            this.activity = activity;
        }

        /**
         * Failures are not retried: the progress is hidden and the error shown, unless the screen
         * cancelled the call as it closed.
         */
        @Override
        public void onFailure(Call<PersonDetails> call, Throwable t) {
            if (call.isCanceled()) return;
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity, R.string.error_network_generic, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onResponse(Call<PersonDetails> call, Response<PersonDetails> response) {
            // Not successful: keep a fresh copy of the call and enqueue it again, up to
            // ApiClient.MAX_RETRIES times
            if (!response.isSuccessful()) {
                // The post-increment compares the old count: with a limit of 2, the first two
                // unsuccessful responses each trigger a clone, and the third reaches onFailure.
                if (retries++ < ApiClient.MAX_RETRIES) {
                    activity.personCall = call.clone();
                    activity.personCall.enqueue(this);
                    return;
                }
                // Exhausted retries are reported through onFailure with the HTTP status in the
                // message, for example "HTTP 404", so the progress bar is hidden and the error
                // toast is shown.
                onFailure(call, new IOException("HTTP " + response.code()));
                return;
            }

            // A successful response without a body stops here: no views are filled and no credit
            // loads start.
            if (response.body() == null) return;

            // verticalOffset runs from 0 when the bar is expanded down to minus the total scroll
            // range when fully collapsed, so the sum is 0 only when collapsed. With a range of
            // 300, an offset of -300 shows the toolbar titled with the name, and any other offset
            // clears the title and hides the toolbar. The lambda reads the name from this response
            // each time it fires.
            activity.appBar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
                if (appBarLayout.getTotalScrollRange() + verticalOffset == 0) {
                    if (response.body().getName() != null) {
                        activity.collapsingToolbar.setTitle(
                                response.body().getName());
                    } else {
                        activity.collapsingToolbar.setTitle("");
                    }
                    activity.toolbar.setVisibility(View.VISIBLE);
                } else {
                    activity.collapsingToolbar.setTitle("");
                    activity.toolbar.setVisibility(View.INVISIBLE);
                }
            });

            // The profile path is appended to the image base URL, and the bitmap goes into
            // castImage with a ViewHidingLoadListener built around this callback.
            Glide.with(activity)
                .asBitmap()
                .load(ImageUrls.BASE_URL + response.body().getProfilePath())
                .listener(new ViewHidingLoadListener(this))
                .into(activity.castImage);

            if (response.body().getName() != null) {
                activity.nameText.setText(
                        response.body().getName());
            } else {
                // An absent name clears the field instead of leaving the layout text.
                activity.nameText.setText("");
            }

            // setAgeFromBirthday handles null, blank and unparsable birthdays itself.
            activity.setAgeFromBirthday(response.body().getDateOfBirth());

            // Place of birth
            if (response.body().getPlaceOfBirth() != null &&
                    !response.body().getPlaceOfBirth().trim().isEmpty()) {
                // A null or blank place of birth leaves birthplaceText unchanged.
                activity.birthplaceText.setText(
                        response.body().getPlaceOfBirth());
            }

            // Biography
            if (response.body().getBiography() != null &&
                    !response.body().getBiography().trim().isEmpty()) {

                // The header and read-more link appear only when the biography is non-blank.
                activity.bioHeaderText.setVisibility(View.VISIBLE);
                activity.readMoreText.setVisibility(View.VISIBLE);

                activity.bioText.setText(response.body().getBiography());

                activity.readMoreText.setOnClickListener(v -> {
                    activity.bioText.setMaxLines(Integer.MAX_VALUE); // expand fully
                    // Hiding the link after one tap makes the expansion one-way, since nothing
                    // here restores a line limit.
                    activity.readMoreText.setVisibility(View.GONE);
                });
            }

            // Both credit loads use the id from the response body rather than personId. They are
            // enqueued back to back and each fills its own list independently.
            activity.loadMovieCasts(response.body().getId());
            activity.loadTvCasts(response.body().getId());
        }

    }
}
