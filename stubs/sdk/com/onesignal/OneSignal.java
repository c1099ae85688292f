// Stand-in for the OneSignal push SDK (not served here): initialisation and the user's push subscription, no push service.
package com.onesignal;

import android.content.Context;

import com.onesignal.debug.IDebugManager;
import com.onesignal.debug.LogLevel;
import com.onesignal.user.IUserManager;

public final class OneSignal {
    private static final IDebugManager DEBUG = new IDebugManager();
    private static final IUserManager USER = new IUserManager();

    public static IDebugManager getDebug() {
        return DEBUG;
    }

    public static IUserManager getUser() {
        return USER;
    }

    public static void initWithContext(Context context, String appId) {
    }
}
