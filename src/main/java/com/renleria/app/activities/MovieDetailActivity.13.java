package com.renleria.app.activities;

import android.view.View;
import android.widget.TextView;

import com.renleria.app.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import base.BaseActivity;
import model.Genre;
import app.auth.ImageUrls;
import util.ShareHelper;

public class MovieDetailActivity extends BaseActivity { 
    // Shows a "yyyy-MM-dd" date as "MMM d, yyyy", or "N/A" when there is none
    public final void setFormattedDate(String str, Integer num) {
        String sb;
        if (str == null || str.trim().isEmpty()) {
            sb = "N/A";
        } 
        else {
            // Neither format sets a locale, so the month abbreviation follows the device's default
            // locale.
            DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            DateFormat simpleDateFormat2 = new SimpleDateFormat("MMM d, yyyy");
            StringBuilder sb2 = new StringBuilder();
            // If parsing throws, sb2 stays empty, so the view shows an empty string rather than
            // "N/A".
            try {
                sb2.append(simpleDateFormat2.format(simpleDateFormat.parse(str)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            sb = sb2.toString();
        }
        TextView textView = this.releaseDateText;
        textView.setText(sb);
    }

    public final void setGenres(List list) {
        String str = "";
        // A null or empty list still clears genresText to an empty string.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                // Null entries are skipped, and only the last index gets no ", ", so two genres A
                // and B give "A, B".
                if (list.get(i) != null) {
                    if (i == list.size() - 1) {
                        str = str.concat(((Genre) list.get(i)).getGenreName());
                    } else {
                        str = str.concat(((Genre) list.get(i)).getGenreName() + ", ");
                    } 
                }
            }
        }
        this.genresText.setText(str);
    }

    public final void bindShareData(Integer seasonNum, String seasonList, String episodeNum, String str2) {
        // Without a season number nothing is bound and neither click listener is set.
        if (seasonNum == null) {
            return;
        }
        ImageUrls.enabled = true;
        this.imageUrl = ImageUrls.baseUrl + seasonList;
        this.movieIdKey = episodeNum;
        this.movieTitle = str2;
        refreshIfNeeded();
        setupWatchlistButton();
        final MovieDetailActivity activity = this;
        activity.shareButton.setOnClickListener(new View.OnClickListener() { 
            @Override
            public void onClick(View view) { 
                final MovieDetailActivity movieDetailActivity = activity;
                // The message takes episodeNum, the value also kept in movieIdKey, then the app
                // name twice and the website.
                String shareMessage = movieDetailActivity.getString(R.string.share_movie_message, episodeNum,
                movieDetailActivity.getString(R.string.app_name),
                movieDetailActivity.getString(R.string.app_name),
                movieDetailActivity.getString(R.string.app_website));

                ShareHelper.shareText(
                movieDetailActivity,
                shareMessage
                ); 
            }
        });
        activity.cardView.setOnClickListener(new View.OnClickListener() { 
            @Override 
            public void onClick(View view) { 
                activity.onWatchClicked(); } 
        });
    }

}
