// Placeholder so that the home rows compile and their taps can be tested (the Intent), until the
// detail screen's own issue brings com/renleria/app/activities/MovieDetailActivity.java into the build:
// then this folder (src/pending) and its line in the pom go.
package com.renleria.app.activities;

import androidx.appcompat.app.AppCompatActivity;

public class MovieDetailActivity extends AppCompatActivity {
}
