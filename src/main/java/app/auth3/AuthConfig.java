/*
 * Parcelable holder of a list of factors and a credential string. writeToParcel writes the list
 * and then the string, and CREATOR reads them back in that same order.
 */
package app.auth3;

import android.os.Parcel;
import android.os.Parcelable;

import auth.ConfigBase;

import java.util.ArrayList;
import java.util.List;

/** The session of a multi-factor sign-in: the enrolled factors and the pending credential. */
public final class AuthConfig extends ConfigBase {
    public static final Parcelable.Creator<AuthConfig> CREATOR = new Parcelable.Creator<AuthConfig>() {
        @Override
        public AuthConfig createFromParcel(Parcel in) {
            // The read order must match writeToParcel; swapping the two reads would make the list
            // read consume the string's bytes.
            return new AuthConfig(in.readArrayList(AuthConfig.class.getClassLoader()), in.readString());
        }

        @Override
        public AuthConfig[] newArray(int size) {
            return new AuthConfig[size];
        }
    };
    public final List factors;
    public final String credential;

    public AuthConfig(List factors, String credential) {
        this.factors = factors;
        this.credential = credential;
    }

    public static AuthConfig create(List factors, String credential) {
        // create copies the list, so later changes to the caller's list do not reach this config;
        // the constructor keeps the list it is given.
        return new AuthConfig(new ArrayList(factors), credential);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeList(factors);
        out.writeString(credential);
    }
}
