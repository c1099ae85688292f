/*
 * Each format implements show(Activity), so callers can display any loaded ad the same way.
 */
package format;

import android.app.Activity;

/**
 * A full-screen ad that shows over an activity once loaded.
 */
public interface FullScreenAd {

    void show(Activity activity);
}
