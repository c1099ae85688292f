package com.renleria.app.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import movie.MovieCast;
import movie.MovieCastResponse;

import pr.d_2;
import pr.f0_2;
import pr.f_2;

import tvshow.PersonTvCredits;
import tvshow.TvCast;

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
    public RecyclerView movieCastAdapter;
    public TextView tvCastTitle;
    public RecyclerView tvCastList;
    public List<MovieCast> movieCasts;
    public List<TvCast> tvCastsBuffer;
    public MovieCastAdapter movieAdapter;
    public CastAdapter tvCastAdapter;
    public int personId;
    public d_2 movieCastsCall;
    public d_2 tvCastsCall;
    public d_2 personCall;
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
        // A missing "person_id" extra yields -1, which closes the screen. finish() does not
        // return, so the view setup below still runs.
        personId = getIntent().getIntExtra("person_id", -1);
        if (personId == -1) {
            finish();
        }
                collapsingToolbar = findViewById(R.id.toolbar_layout);
        appBar = findViewById(R.id.app_bar);
        castCard = findViewById(R.id.card_view_cast_detail);
        castImage = findViewById(R.id.image_view_cast_detail);
        progressBar = findViewById(R.id.progress_bar_cast_detail);
        // Hidden until loadPersonDetails starts the person request.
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
        movieCastAdapter = findViewById(R.id.recycler_view_movie_cast_person_detail);
        // The callbacks only append to this list and then notify movieAdapter, so the field is
        // never reassigned after the adapter is built.
        movieCasts = new ArrayList<>();
        movieAdapter = new MovieCastAdapter(this, movieCasts);
        movieCastAdapter.setAdapter(movieAdapter);
        movieCastAdapter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
                tvCastTitle = findViewById(R.id.text_view_tv_cast_person_detail);
        tvCastList = findViewById(R.id.recycler_view_tv_cast_person_detail);
        // Same rule as movieCasts: the TV callback appends here and then notifies tvCastAdapter.
        tvCastsBuffer = new ArrayList<>();
        tvCastAdapter = new CastAdapter(this, tvCastsBuffer);
        tvCastList.setAdapter(tvCastAdapter);
        tvCastList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        NetworkChecker networkChecker = new NetworkChecker(this);
        // With no connection, nothing is requested and no ads are set up. Both lists stay empty
        // and their titles stay hidden.
        if (networkChecker.isConnected()) {
            loadPersonDetails();
            initAds();
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each call field stays null until its request is built, so each one is checked before it
        // is cancelled.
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
        TmdbApi apiService = ApiClient.getClient(this).ʻʻˋᵎٴʼﾞᵎᐧˑʿʻˋיʻˋﹳٴʼᵢˎʿᵎٴٴﾞˑᵔʻʾﹳˋᵢᵢˋיʻٴˋʼʼʽٴᵎᵢʻʻﾞٴיʻיᵎˎᵢᵔʼﹳᵔיʿʽʼʽיᵔᵢˑˈᵢᐧʻٴᵔʾʻˎᵢٴᵔⁱˋⁱˎʿᵔˎˎˑᵎʻˎـᵎᵔﹳᐧˎˎˎ(TmdbApi.class);
        progressBar.setVisibility(View.VISIBLE);
        // Kept in a field so onDestroy can cancel it. DetailCallback handles the result.
        personCall = apiService.getPersonDetails(personId, ApiParams.API_KEY, ApiParams.getLanguage(this));
        personCall.ʻˑˑﹳٴʽᵢᵢˊˊˋʻⁱˎᵔﾞᵔˑٴˑʻˈⁱٴˈⁱʻיˎˈᵎᵔᵔʽˎיᵢٴʼʼᵔᵢˊᵔˋʼˋᵎٴˎᵢﾞﹳˋˋʼٴʻⁱˈʼᵢᐧᐧʼˈᵎˋᵢᵔᵢﾞˎˋᐧʻʻˈˈˑٴᵔʻʻˈᵢﾞᵢˑٴٴᵢⁱᵔˈˎʾᵎˑٴ(new DetailCallback(this));
    }
    
    /**
     * Expects "yyyy-MM-dd". A null or blank birthday leaves ageText unchanged. The age is a plain
     * difference of years that ignores month and day, so "1990-12-31" gives 34 on any day of 2024.
     */
    public final void setAgeFromBirthday(final String birthday) {
        if (birthday == null || birthday.trim().isEmpty()) {
            return;
        }
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd");
        DateFormat outputFormat = new SimpleDateFormat("yyyy");
        try {
            Date date = inputFormat.parse(birthday);
            String birthdayString = outputFormat.format(date);
            int yearOfNow = Calendar.getInstance().get(Calendar.YEAR);
            int birthYear = Integer.parseInt(birthdayString);
            int age = yearOfNow - birthYear;
            ageText.setText(String.valueOf(age));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Results are appended to movieCasts, never replacing it, so a second call for the same person
     * adds the same entries again.
     */
    public final void loadMovieCasts(final Integer castId) {
        TmdbApi apiService = ApiClient.getClient(this).ʻʻˋᵎٴʼﾞᵎᐧˑʿʻˋיʻˋﹳٴʼᵢˎʿᵎٴٴﾞˑᵔʻʾﹳˋᵢᵢˋיʻٴˋʼʼʽٴᵎᵢʻʻﾞٴיʻיᵎˎᵢᵔʼﹳᵔיʿʽʼʽיᵔᵢˑˈᵢᐧʻٴᵔʾʻˎᵢٴᵔⁱˋⁱˎʿᵔˎˎˑᵎʻˎـᵎᵔﹳᐧˎˎˎ(TmdbApi.class);
        movieCastsCall = apiService.getMovieCastsOfPerson(castId, ApiParams.API_KEY, ApiParams.getLanguage(this));
        movieCastsCall.ʻˑˑﹳٴʽᵢᵢˊˊˋʻⁱˎᵔﾞᵔˑٴˑʻˈⁱٴˈⁱʻיˎˈᵎᵔᵔʽˎיᵢٴʼʼᵔᵢˊᵔˋʼˋᵎٴˎᵢﾞﹳˋˋʼٴʻⁱˈʼᵢᐧᐧʼˈᵎˋᵢᵔᵢﾞˎˋᐧʻʻˈˈˑٴᵔʻʻˈᵢﾞᵢˑٴٴᵢⁱᵔˈˎʾᵎˑٴ(new f_2() {
            @Override
            public void ʻʻˈᵔˋٴᵢﾞٴᵢˎⁱˋיٴᐧˈʻˋˎʻᵔᵔʻʼᵔˎˎʻˋٴﾞᵔﹳٴˎˋʻˎˋʻʼʽיﾞˋᵔⁱʻʼـٴـʼˊᵢיʻᵢˈـʼʽᐧᵔʼˋﾞˈʾٴٴـʻʻᵎٴⁱـʼʻʾʻˎˋﾞˋˋˈᵢˈﾞˋˈˋᐧˑיٴʽ(d_2 call, f0_2 response) {
                // When this check fails, a clone of the same request is sent with this same
                // callback. There is no cap on attempts. Storing the clone means onDestroy cancels
                // the latest attempt.
                if (!response.ʻʻٴٴᵢﾞʼﾞᵔˎᐧייʻﾞʻˊⁱˋʼיˎˋⁱᵔᵔˋᵎˋיʼʻˑʼיʿˎٴʻٴʾʿʻיˎˈˋʻʿᵔˎٴᵔʻʽᵢˋٴᵎᵢʻᵔיˋʿʾˎᐧᵔـٴᵢיﾞᵢˋˊˎᵔʻˎˈˈˊˎٴˎٴʽـʻᵔˋﾞᐧᵔʾʻʻⁱ()) {
                    // Retry with a fresh copy of the call
                    movieCastsCall = call.clone();
                    movieCastsCall.ʻˑˑﹳٴʽᵢᵢˊˊˋʻⁱˎᵔﾞᵔˑٴˑʻˈⁱٴˈⁱʻיˎˈᵎᵔᵔʽˎיᵢٴʼʼᵔᵢˊᵔˋʼˋᵎٴˎᵢﾞﹳˋˋʼٴʻⁱˈʼᵢᐧᐧʼˈᵎˋᵢᵔᵢﾞˎˋᐧʻʻˈˈˑٴᵔʻʻˈᵢﾞᵢˑٴٴᵢⁱᵔˈˎʾᵎˑٴ(this);
                    return;
                }
                if (response.ʻʻˈᵔˋٴᵢﾞٴᵢˎⁱˋיٴᐧˈʻˋˎʻᵔᵔʻʼᵔˎˎʻˋٴﾞᵔﹳٴˎˋʻˎˋʻʼʽיﾞˋᵔⁱʻʼـٴـʼˊᵢיʻᵢˈـʼʽᐧᵔʼˋﾞˈʾٴٴـʻʻᵎٴⁱـʼʻʾʻˎˋﾞˋˋˈᵢˈﾞˋˈˋᐧˑיٴʽ() != null
                        && ((MovieCastResponse) response.ʻʻˈᵔˋٴᵢﾞٴᵢˎⁱˋיٴᐧˈʻˋˎʻᵔᵔʻʼᵔˎˎʻˋٴﾞᵔﹳٴˎˋʻˎˋʻʼʽיﾞˋᵔⁱʻʼـٴـʼˊᵢיʻᵢˈـʼʽᐧᵔʼˋﾞˈʾٴٴـʻʻᵎٴⁱـʼʻʾʻˎˋﾞˋˋˈᵢˈﾞˋˈˋᐧˑיٴʽ()).getCasts() != null) {
                    List<MovieCast> list = ((MovieCastResponse) response.ʻʻˈᵔˋٴᵢﾞٴᵢˎⁱˋיٴᐧˈʻˋˎʻᵔᵔʻʼᵔˎˎʻˋٴﾞᵔﹳٴˎˋʻˎˋʻʼʽיﾞˋᵔⁱʻʼـٴـʼˊᵢיʻᵢˈـʼʽᐧᵔʼˋﾞˈʾٴٴـʻʻᵎٴⁱـʼʻʾʻˎˋﾞˋˋˈᵢˈﾞˋˈˋᐧˑיٴʽ()).getCasts();
                    movieCasts.addAll(list);
                    showMovieCasts();
                } else {
                    showMovieCasts();
                }
            }
            
            // Left empty: on failure the list and its title stay as they were.
            @Override
            public void ʻʻˋᵎٴʼﾞᵎᐧˑʿʻˋיʻˋﹳٴʼᵢˎʿᵎٴٴﾞˑᵔʻʾﹳˋᵢᵢˋיʻٴˋʼʼʽٴᵎᵢʻʻﾞٴיʻיᵎˎᵢᵔʼﹳᵔיʿʽʼʽיᵔᵢˑˈᵢᐧʻٴᵔʾʻˎᵢٴᵔⁱˋⁱˎʿᵔˎˎˑᵎʻˎـᵎᵔﹳᐧˎˎˎ(d_2 call, Throwable throwable) {
            }
        });
    }

    /**
     * Same flow as loadMovieCasts, but for TV credits. Results are appended to tvCastsBuffer, and
     * repeated calls add duplicates.
     */
    public final void loadTvCasts(final Integer castId) {
        TmdbApi apiService = ApiClient.getClient(this).ʻʻˋᵎٴʼﾞᵎᐧˑʿʻˋיʻˋﹳٴʼᵢˎʿᵎٴٴﾞˑᵔʻʾﹳˋᵢᵢˋיʻٴˋʼʼʽٴᵎᵢʻʻﾞٴיʻיᵎˎᵢᵔʼﹳᵔיʿʽʼʽיᵔᵢˑˈᵢᐧʻٴᵔʾʻˎᵢٴᵔⁱˋⁱˎʿᵔˎˎˑᵎʻˎـᵎᵔﹳᐧˎˎˎ(TmdbApi.class);
        tvCastsCall = apiService.getTVCastsOfPerson(castId, ApiParams.API_KEY, ApiParams.getLanguage(this));
        tvCastsCall.ʻˑˑﹳٴʽᵢᵢˊˊˋʻⁱˎᵔﾞᵔˑٴˑʻˈⁱٴˈⁱʻיˎˈᵎᵔᵔʽˎיᵢٴʼʼᵔᵢˊᵔˋʼˋᵎٴˎᵢﾞﹳˋˋʼٴʻⁱˈʼᵢᐧᐧʼˈᵎˋᵢᵔᵢﾞˎˋᐧʻʻˈˈˑٴᵔʻʻˈᵢﾞᵢˑٴٴᵢⁱᵔˈˎʾᵎˑٴ(new f_2() {
            @Override
            public void ʻʻˈᵔˋٴᵢﾞٴᵢˎⁱˋיٴᐧˈʻˋˎʻᵔᵔʻʼᵔˎˎʻˋٴﾞᵔﹳٴˎˋʻˎˋʻʼʽיﾞˋᵔⁱʻʼـٴـʼˊᵢיʻᵢˈـʼʽᐧᵔʼˋﾞˈʾٴٴـʻʻᵎٴⁱـʼʻʾʻˎˋﾞˋˋˈᵢˈﾞˋˈˋᐧˑיٴʽ(d_2 call, f0_2 response) {
                // Reissues a clone with this callback on every failed check, with no limit. The
                // field keeps the newest call so onDestroy can cancel it.
                if (!response.ʻʻٴٴᵢﾞʼﾞᵔˎᐧייʻﾞʻˊⁱˋʼיˎˋⁱᵔᵔˋᵎˋיʼʻˑʼיʿˎٴʻٴʾʿʻיˎˈˋʻʿᵔˎٴᵔʻʽᵢˋٴᵎᵢʻᵔיˋʿʾˎᐧᵔـٴᵢיﾞᵢˋˊˎᵔʻˎˈˈˊˎٴˎٴʽـʻᵔˋﾞᐧᵔʾʻʻⁱ()) {
                    // Retry with a fresh copy of the call
                    tvCastsCall = call.clone();
                    tvCastsCall.ʻˑˑﹳٴʽᵢᵢˊˊˋʻⁱˎᵔﾞᵔˑٴˑʻˈⁱٴˈⁱʻיˎˈᵎᵔᵔʽˎיᵢٴʼʼᵔᵢˊᵔˋʼˋᵎٴˎᵢﾞﹳˋˋʼٴʻⁱˈʼᵢᐧᐧʼˈᵎˋᵢᵔᵢﾞˎˋᐧʻʻˈˈˑٴᵔʻʻˈᵢﾞᵢˑٴٴᵢⁱᵔˈˎʾᵎˑٴ(this);
                    return;
                }
                if (response.ʻʻˈᵔˋٴᵢﾞٴᵢˎⁱˋיٴᐧˈʻˋˎʻᵔᵔʻʼᵔˎˎʻˋٴﾞᵔﹳٴˎˋʻˎˋʻʼʽיﾞˋᵔⁱʻʼـٴـʼˊᵢיʻᵢˈـʼʽᐧᵔʼˋﾞˈʾٴٴـʻʻᵎٴⁱـʼʻʾʻˎˋﾞˋˋˈᵢˈﾞˋˈˋᐧˑיٴʽ() != null
                        && ((PersonTvCredits) response.ʻʻˈᵔˋٴᵢﾞٴᵢˎⁱˋיٴᐧˈʻˋˎʻᵔᵔʻʼᵔˎˎʻˋٴﾞᵔﹳٴˎˋʻˎˋʻʼʽיﾞˋᵔⁱʻʼـٴـʼˊᵢיʻᵢˈـʼʽᐧᵔʼˋﾞˈʾٴٴـʻʻᵎٴⁱـʼʻʾʻˎˋﾞˋˋˈᵢˈﾞˋˈˋᐧˑיٴʽ()).getCasts() != null) {
                    List<TvCast> list = ((PersonTvCredits) response.ʻʻˈᵔˋٴᵢﾞٴᵢˎⁱˋיٴᐧˈʻˋˎʻᵔᵔʻʼᵔˎˎʻˋٴﾞᵔﹳٴˎˋʻˎˋʻʼʽיﾞˋᵔⁱʻʼـٴـʼˊᵢיʻᵢˈـʼʽᐧᵔʼˋﾞˈʾٴٴـʻʻᵎٴⁱـʼʻʾʻˎˋﾞˋˋˈᵢˈﾞˋˈˋᐧˑיٴʽ()).getCasts();
                    tvCastsBuffer.addAll(list);
                    showTvCasts();
                } else {
                    showTvCasts();
                }
            }
            
            // Left empty: on failure the TV row is not changed.
            @Override
            public void ʻʻˋᵎٴʼﾞᵎᐧˑʿʻˋיʻˋﹳٴʼᵢˎʿᵎٴٴﾞˑᵔʻʾﹳˋᵢᵢˋיʻٴˋʼʼʽٴᵎᵢʻʻﾞٴיʻיᵎˎᵢᵔʼﹳᵔיʿʽʼʽיᵔᵢˑˈᵢᐧʻٴᵔʾʻˎᵢٴᵔⁱˋⁱˎʿᵔˎˎˑᵎʻˎـᵎᵔﹳᐧˎˎˎ(d_2 call, Throwable throwable) {
            }
        });
    }
    
    /**
     * This only ever shows the title and never hides it. The adapter is refreshed even when the
     * list is empty.
     */
    public final void showMovieCasts() {
        if (!movieCasts.isEmpty()) {
            movieCastTitle.setVisibility(View.VISIBLE);
        }
        movieAdapter.notifyDataSetChanged();
    }
    
    /**
     * This only ever shows the TV title. tvCastAdapter is notified either way.
     */
    public final void showTvCasts() {
        if (!tvCastsBuffer.isEmpty()) {
            tvCastTitle.setVisibility(View.VISIBLE);
        }
        tvCastAdapter.notifyDataSetChanged();
    }

}
