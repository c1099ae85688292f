/*
 * Lets the user pick the catalogue's region and language from two spinners. bind ties each spinner
 * to one key of the private "settings" preferences. On open it selects the position of the stored
 * code, and it writes back the code of every later pick with apply, so the screen needs no save
 * step and the two spinners can be set in any order.
 */
package com.renleria.app.activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import com.renleria.app.R;

import java.util.Arrays;

import base.BaseActivity;

/** Region and language of the catalogue: each pick is stored at once in the "settings" preferences. */
public class RegionLangActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region_lang);
        SharedPreferences settings = getSharedPreferences("settings", Context.MODE_PRIVATE);
        bind(findViewById(R.id.regionSpinner), settings, "region", getResources().getStringArray(R.array.region_codes));
        bind(findViewById(R.id.languageSpinner), settings, "language", getResources().getStringArray(R.array.language_codes));
    }

    private static void bind(Spinner spinner, SharedPreferences settings, String key, String[] codes) {
        // A stored code missing from codes gives indexOf -1, which Math.max turns into position 0.
        // With nothing stored, the default is codes[0].
        spinner.setSelection(Math.max(0, Arrays.asList(codes).indexOf(settings.getString(key, codes[0]))));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes codes directly, so the spinner's entries must list the same
                // items in the same order as the codes array.
                settings.edit().putString(key, codes[position]).apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }
}
