/*
 * Carries a single string through a Parcel: writeToParcel writes it and CREATOR reads it back into
 * a new instance.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

/** An opaque value that the auth server hands out and wants back: a token or a session. */
public final class RecaptchaOptions implements Parcelable {
    /**
     * newArray lets the platform size arrays of this type when it reads lists of them from a
     * Parcel.
     */
    public static final Parcelable.Creator<RecaptchaOptions> CREATOR = new Parcelable.Creator<RecaptchaOptions>() {
        @Override
        public RecaptchaOptions createFromParcel(Parcel in) {
            return new RecaptchaOptions(in.readString());
        }

        @Override
        public RecaptchaOptions[] newArray(int size) {
            return new RecaptchaOptions[size];
        }
    };
    /**
     * Final and public, so the string is fixed at construction and read directly; null is carried
     * through a Parcel as null.
     */
    public final String value;

    public RecaptchaOptions(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(value);
    }
}
