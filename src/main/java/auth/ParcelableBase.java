/*
 * An abstract parcelable whose subclasses supply their ConfigBase session through getConfig;
 * describeContents is fixed at 0.
 */
package auth;

import android.os.Parcelable;

/** What a sign-in that needs a second factor hands on: its session among the rest. */
public abstract class ParcelableBase implements Parcelable {
    public abstract ConfigBase getConfig();

    @Override
    public int describeContents() {
        return 0;
    }
}
