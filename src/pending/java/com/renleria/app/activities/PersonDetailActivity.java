// Placeholder so that the search results compile and their taps can be tested (the Intent), until the
// detail screen's own issue brings com/renleria/app/activities/PersonDetailActivity.java into the build:
// then this folder (src/pending) and its line in the pom go.
package com.renleria.app.activities;

import androidx.appcompat.app.AppCompatActivity;

public class PersonDetailActivity extends AppCompatActivity {
}
