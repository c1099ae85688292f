/*
 * Holds a uid and a display name and carries both through a Parcel; CREATOR rebuilds an instance
 * by reading them back in the order that writeToParcel writes them.
 */
package auth;

import android.os.Parcel;
import android.os.Parcelable;

/** An authenticator app enrolled as a second factor. */
public final class ActionEntry implements Parcelable {
    /**
     * Reads uid first and displayName second, matching writeToParcel; swapping the order on either
     * side would swap the two fields on the receiving end.
     */
    public static final Parcelable.Creator<ActionEntry> CREATOR = new Parcelable.Creator<ActionEntry>() {
        @Override
        public ActionEntry createFromParcel(Parcel in) {
            return new ActionEntry(in.readString(), in.readString());
        }

        @Override
        public ActionEntry[] newArray(int size) {
            return new ActionEntry[size];
        }
    };
    public final String uid;
    public final String displayName;

    public ActionEntry(String uid, String displayName) {
        this.uid = uid;
        this.displayName = displayName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here is the contract CREATOR relies on; a null string is written and read
     * back as null.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uid);
        out.writeString(displayName);
    }
}
