/*
 * Holds a user's creation and last sign-in times and moves them through an Android Parcel, writing
 * both longs and rebuilding them via CREATOR.
 */
package app.auth3;

import android.os.Parcel;
import android.os.Parcelable;

import auth.AbstractUserMetadata;

/** When the user was created and last signed in, in milliseconds. */
public final class UserMetadata extends AbstractUserMetadata {
    public static final Parcelable.Creator<UserMetadata> CREATOR = new Parcelable.Creator<UserMetadata>() {
        @Override
        public UserMetadata createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first long read becomes
            // creationTimestamp, matching writeToParcel's order.
            return new UserMetadata(in.readLong(), in.readLong());
        }

        @Override
        public UserMetadata[] newArray(int size) {
            return new UserMetadata[size];
        }
    };
    public final long creationTimestamp;
    public final long lastSignInTimestamp;

    public UserMetadata(long creationTimestamp, long lastSignInTimestamp) {
        this.creationTimestamp = creationTimestamp;
        this.lastSignInTimestamp = lastSignInTimestamp;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Keep this order in step with createFromParcel, or the two timestamps swap silently.
        out.writeLong(creationTimestamp);
        out.writeLong(lastSignInTimestamp);
    }
}
