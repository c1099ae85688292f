/*
 * Holds a uid and a display name and sends both through a Parcel; CREATOR reads them back in the
 * same order that writeToParcel writes them.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

/** A phone number enrolled as a second factor. */
public final class TokenEntry implements Parcelable {
    /**
     * uid is read before displayName because writeToParcel writes it first; both sides change
     * together or the fields swap.
     */
    public static final Parcelable.Creator<TokenEntry> CREATOR = new Parcelable.Creator<TokenEntry>() {
        @Override
        public TokenEntry createFromParcel(Parcel in) {
            return new TokenEntry(in.readString(), in.readString());
        }

        @Override
        public TokenEntry[] newArray(int size) {
            return new TokenEntry[size];
        }
    };
    public final String uid;
    public final String displayName;

    public TokenEntry(String uid, String displayName) {
        this.uid = uid;
        this.displayName = displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two strings in a fixed order and no flags are used, so the flags argument is ignored.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uid);
        out.writeString(displayName);
    }
}
