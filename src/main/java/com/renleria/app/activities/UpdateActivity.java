/*
 * Shows an available update from intent extras, with versionName in a formatted title and
 * updateInfo as the notes. The update button hands downloadUrl to whatever app views it. The later
 * button closes this screen, and it starts MainActivity first only when isFromSplash is set.
 */
package com.renleria.app.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import com.renleria.app.R;

import base.BaseActivity;

/**
 * Offers a newer version: its name and release notes, "update now" opens the download address and
 * "later" goes on (to the main screen when the splash opened this one).
 */
public class UpdateActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        Intent intent = getIntent();
        ((TextView) findViewById(R.id.tvVersionName)).setText(getString(R.string.update_version, intent.getStringExtra("versionName")));
        ((TextView) findViewById(R.id.tvUpdateInfo)).setText(intent.getStringExtra("updateInfo"));
        findViewById(R.id.btnUpdate).setOnClickListener(v -> {
            try {
                // If no app can open the address, the tap does nothing and the screen stays open.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getStringExtra("downloadUrl"))));
            } catch (ActivityNotFoundException ignored) {
            }
        });
        findViewById(R.id.btnLater).setOnClickListener(v -> {
            if (intent.getBooleanExtra("isFromSplash", false)) {
                startActivity(new Intent(this, MainActivity.class));
            }
            finish();
        });
    }
}
