// Stand-in for Play services measurement's internal client (measurement is not served here, and no
// analytics service runs): it sends nothing, and its reads answer empty.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzjq;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class zzfb {
    public Map zzC(String origin, String name, boolean flag) { return Collections.emptyMap(); }
    public Object zzJ(int i) { return null; }
    public int zzF(String name) { return 0; }
    public void zzd(zzjp listener) {}
    public void zzf(zzjq listener) {}
    public void zzg(zzjq listener) {}
    public void zzm(String origin, String name, Bundle bundle) {}
    public long zzz() { return 0L; }
    public List zzn(String origin, String name) { return Collections.emptyList(); }
    public void zzl(Bundle bundle) {}
    public void zzj(String origin, String name, Bundle bundle, long timestamp) {}
    public void zzi(String origin, String name, Bundle bundle) {}
    public String zzx() { return null; }
    public String zzy() { return null; }
    public String zzB() { return null; }
    public String zzA() { return null; }
    public void zzv(String value) {}
    public void zzu(String value) {}
}
