// Stand-in for Play services measurement's internal SDK interface (measurement is not served here):
// the members that its implementations override.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;
import java.util.List;
import java.util.Map;

public interface zzlk {
    Map zzd(String origin, String name, boolean flag);
    Object zzx(int i);
    int zzr(String name);
    void zze(zzjp listener);
    void zzf(zzjq listener);
    void zzg(zzjq listener);
    void zzp(String origin, String name, Bundle bundle);
    long zzl();
    List zzq(String origin, String name);
    void zzo(Bundle bundle);
    void zzb(String origin, String name, Bundle bundle, long timestamp);
    void zza(String origin, String name, Bundle bundle);
    String zzk();
    String zzj();
    String zzi();
    String zzh();
    void zzn(String value);
    void zzm(String value);
}
