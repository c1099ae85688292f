/*
 * Reads the request language and region from the private "settings" preferences and falls back to
 * the device locale when none was saved.
 */
package config;

import android.content.Context;

import java.util.Locale;

import app.auth.ConstantTable;

/** The TMDB request parameters: the key that the remote config gives (apiKey), the language (the one picked in
 * RegionLangActivity, else the device's) and the region (likewise). */
public class ApiParams extends ConstantTable {
    public static String getLanguage(Context context) {
        // The fallback is a BCP 47 tag from the current default locale, such as "en-US", and it is
        // read again on each call.
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("language", Locale.getDefault().toLanguageTag());
    }

    public static String getDefaultRegion(Context context) {
        // Falls back to the default locale's country code, such as "US".
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getString("region", Locale.getDefault().getCountry());
    }
}
