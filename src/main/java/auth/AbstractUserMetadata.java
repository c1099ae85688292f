/*
 * A parcelable base that supplies only describeContents, fixed at 0.
 */
package auth;

import android.os.Parcelable;

/** When a user was created and last signed in. */
public abstract class AbstractUserMetadata implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
