// Stand-in for Firebase Auth's internal string check (Firebase Auth is not served here).
package com.google.android.gms.internal.firebase_auth_api;

public final class zzac {
    private zzac() {
    }

    /** True for a null or empty string. */
    public static boolean zzc(String value) {
        return value == null || value.isEmpty();
    }
}
