// Stand-in for Firebase Auth's internal multi-factor sign-in result (Firebase Auth is not served
// here): its session, pending credential and enrolled factors.
package com.google.android.gms.internal.firebase_auth_api;

import auth.RecaptchaOptions;
import java.util.List;

public final class zzaat {
    private final RecaptchaOptions session;
    private final String credential;
    private final List<Object> factors;

    public zzaat(RecaptchaOptions session, String credential, List<Object> factors) {
        this.session = session;
        this.credential = credential;
        this.factors = factors;
    }

    public RecaptchaOptions zza() {
        return session;
    }

    public String zzb() {
        return credential;
    }

    public List<Object> zzc() {
        return factors;
    }
}
