// Stand-in for Play services measurement's internal event listener (measurement is not served here).
package com.google.android.gms.measurement.internal;

public interface zzjq {
}
