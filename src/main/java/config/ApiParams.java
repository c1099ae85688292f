package config;

import android.content.Context;

import java.util.Locale;

/** The language and region that TMDB requests ask for: the device's. */
public class ApiParams {

    public static String getLanguage(Context context) {
        return Locale.getDefault().toLanguageTag();
    }

    public static String getRegion(Context context) {
        return Locale.getDefault().getCountry();
    }
}
