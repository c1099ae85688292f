package flags;

import android.content.Context;

import app.addon.AddonService;

public class FeatureFlags {
    /** Puts the last activated remote config into the app's flags before any screen reads them. */
    public static void initialize(Context context) {
        AddonService.applyConfig();
    }
}
