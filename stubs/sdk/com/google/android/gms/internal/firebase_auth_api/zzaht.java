// Stand-in for Firebase Auth's internal reCAPTCHA config (Firebase Auth is not served here): the
// site key and the providers that reCAPTCHA guards.
package com.google.android.gms.internal.firebase_auth_api;

import java.util.List;

public final class zzaht {
    private final String siteKey;
    private final List<String> providers;

    public zzaht(String siteKey, List<String> providers) {
        this.siteKey = siteKey;
        this.providers = providers;
    }

    public String zza() {
        return siteKey;
    }

    /** True when reCAPTCHA guards the provider. */
    public boolean zzc(String provider) {
        return providers.contains(provider);
    }
}
