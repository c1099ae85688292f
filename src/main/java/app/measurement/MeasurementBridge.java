/*
 * Adapts a zzfb instance to the zzlk interface. Every override passes its arguments unchanged to
 * one zzfb method and returns that method's result, with no checks, reordering or state beyond the
 * delegate. Method names differ between the two types, so each override fixes one specific
 * pairing.
 */
package app.measurement;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzfb;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.measurement.internal.zzjq;
import com.google.android.gms.measurement.internal.zzlk;

import java.util.List;
import java.util.Map;

public final class MeasurementBridge implements zzlk {

    /**
     * Set once in the constructor. Null is not checked here, so a null delegate only fails when a
     * method is first called.
     */
    public final zzfb delegate;

    public MeasurementBridge(zzfb delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Map zzd(String origin, String name, boolean flag) {
        // Arguments keep their order, and the boolean passes through unchanged.
        return delegate.zzC(origin, name, flag);
    }

    @Override
    public final Object zzx(int i) {
        return delegate.zzJ(i);
    }

    @Override
    public final int zzr(String name) {
        return delegate.zzF(name);
    }

    @Override
    public final void zze(zzjp listener) {
        delegate.zzd(listener);
    }

    @Override
    public final void zzf(zzjq listener) {
        delegate.zzf(listener);
    }

    @Override
    public final void zzg(zzjq listener) {
        delegate.zzg(listener);
    }

    @Override
    public final void zzp(String origin, String name, Bundle bundle) {
        delegate.zzm(origin, name, bundle);
    }

    @Override
    public final long zzl() {
        return delegate.zzz();
    }

    @Override
    public final List zzq(String origin, String name) {
        return delegate.zzn(origin, name);
    }

    @Override
    public final void zzo(Bundle bundle) {
        delegate.zzl(bundle);
    }

    @Override
    public final void zzb(String origin, String name, Bundle bundle, long timestamp) {
        // The timestamp is forwarded as given, whereas zza below forwards to zzi without one.
        delegate.zzj(origin, name, bundle, timestamp);
    }

    @Override
    public final void zza(String origin, String name, Bundle bundle) {
        delegate.zzi(origin, name, bundle);
    }

    @Override
    public final String zzk() {
        return delegate.zzx();
    }

    @Override
    public final String zzj() {
        return delegate.zzy();
    }

    /**
     * The string getters pair crosswise: zzi reads zzB while zzh reads zzA, so changing a pairing
     * changes which value callers receive.
     */
    @Override
    public final String zzi() {
        return delegate.zzB();
    }

    @Override
    public final String zzh() {
        return delegate.zzA();
    }

    @Override
    public final void zzn(String value) {
        // zzn forwards to zzv and zzm to zzu, passing the value unchanged.
        delegate.zzv(value);
    }

    @Override
    public final void zzm(String value) {
        delegate.zzu(value);
    }
}
