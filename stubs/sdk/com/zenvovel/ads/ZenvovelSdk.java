// Stand-in for the Zenvovel ads SDK entry point: there is no ad service to start.
package com.zenvovel.ads;

import android.content.Context;

public final class ZenvovelSdk {
    public static void initialize(Context context, String appId) {
    }
}
