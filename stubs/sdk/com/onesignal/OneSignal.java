// Stand-in for the OneSignal push SDK (not served here): initialisation only, no push service.
package com.onesignal;

import android.content.Context;

import com.onesignal.debug.IDebugManager;
import com.onesignal.debug.LogLevel;

public final class OneSignal {
    private static final IDebugManager DEBUG = new IDebugManager();

    public static IDebugManager getDebug() {
        return DEBUG;
    }

    public static void initWithContext(Context context, String appId) {
    }
}
