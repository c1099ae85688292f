/*
 * Static helper that forwards to ContextCompat.getColor and returns the resolved color int for a
 * color resource id.
 */
package util;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class ColorUtils {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
