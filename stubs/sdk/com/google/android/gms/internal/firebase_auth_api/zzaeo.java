// Stand-in for Firebase Auth's internal error check (Firebase Auth is not served here).
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.recaptcha.RecaptchaException;

public final class zzaeo {
    private zzaeo() {
    }

    /** True when the failure came from reCAPTCHA, so that a fresh token may mend it. */
    public static boolean zzc(Exception e) {
        return e instanceof RecaptchaException || e.getCause() instanceof RecaptchaException;
    }
}
