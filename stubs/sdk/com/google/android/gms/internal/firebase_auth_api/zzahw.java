// Stand-in for Firebase Auth's internal token response (Firebase Auth is not served here): the ID
// token, its lifetime in seconds, the time it was issued and the sign-in provider.
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzahw implements Parcelable {
    public static final Parcelable.Creator<zzahw> CREATOR = new Parcelable.Creator<zzahw>() {
        @Override
        public zzahw createFromParcel(Parcel in) {
            return new zzahw(in.readString(), in.readLong(), in.readLong(), in.readString());
        }

        @Override
        public zzahw[] newArray(int size) {
            return new zzahw[size];
        }
    };
    private final String idToken;
    private final long expiresIn;
    private final long issuedAt;
    private final String provider;

    public zzahw(String idToken, long expiresIn, long issuedAt, String provider) {
        this.idToken = idToken;
        this.expiresIn = expiresIn;
        this.issuedAt = issuedAt;
        this.provider = provider;
    }

    public long zza() {
        return expiresIn;
    }

    public long zzb() {
        return issuedAt;
    }

    public String zzc() {
        return idToken;
    }

    public String zzf() {
        return provider;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(idToken);
        out.writeLong(expiresIn);
        out.writeLong(issuedAt);
        out.writeString(provider);
    }
}
