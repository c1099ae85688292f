/*
 * A Robolectric shadow that fills ActivityManager's memory info with fixed device-like figures on
 * SDK 34 and up.
 */
package com.renleria.app;

import android.app.ActivityManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;

/** Reports memory as a device does (2 GiB free of 4); Robolectric's own ActivityManager reports none free. */
@Implements(ActivityManager.class)
public class DeviceMemoryShadow extends ShadowActivityManager {
    @Implementation(minSdk = 34, methodName = "getMemoryInfo")
    @Override
    protected void getMemoryInfoU(ActivityManager.MemoryInfo outInfo) {
        // The shifts give bytes: 2L << 30 is 2 GiB and 256L << 20 is 256 MiB; long literals keep 2
        // << 30 from overflowing an int.
        outInfo.availMem = 2L << 30;
        outInfo.totalMem = 4L << 30;
        outInfo.threshold = 256L << 20;
    }
}
