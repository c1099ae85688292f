/*
 * A startup hook that hands all of its work to RemoteConfigService.applyConfig().
 */
package flags;

import android.content.Context;

import app.addon.RemoteConfigService;

public class FeatureFlags {
    /** Puts the last activated remote config into the app's flags before any screen reads them. */
    public static void initialize(Context context) {
        RemoteConfigService.applyConfig();
    }
}
