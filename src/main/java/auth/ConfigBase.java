/*
 * A parcelable base that only fixes describeContents at 0.
 */
package auth;

import android.os.Parcelable;

/** The session of a multi-factor sign-in. */
public abstract class ConfigBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
