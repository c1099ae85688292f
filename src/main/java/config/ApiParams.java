package config;

import android.content.Context;

import java.util.Locale;

/** The language that TMDB requests ask for: the one picked in RegionLangActivity, else the device's. */
public class ApiParams {

    public static String getLanguage(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("language", Locale.getDefault().toLanguageTag());
    }
}
