/*
 * Parcelable list of enrolled factors, written with writeList and read back with readArrayList
 * using this class's loader. fromList turns a null list into an empty one and copies any other
 * list, so the stored list is not the caller's own. The plain constructor keeps the list as given.
 */
package app.auth3;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** The second factors a user has enrolled. */
public final class MultiFactorInfo implements Parcelable {
    public static final Parcelable.Creator<MultiFactorInfo> CREATOR = new Parcelable.Creator<MultiFactorInfo>() {
        @Override
        public MultiFactorInfo createFromParcel(Parcel in) {
            return new MultiFactorInfo(in.readArrayList(MultiFactorInfo.class.getClassLoader()));
        }

        @Override
        public MultiFactorInfo[] newArray(int size) {
            return new MultiFactorInfo[size];
        }
    };
    public final List factors;

    public MultiFactorInfo(List factors) {
        this.factors = factors;
    }

    public static MultiFactorInfo fromList(List factors) {
        return new MultiFactorInfo(factors == null ? new ArrayList() : new ArrayList(factors));
    }

    public List getFactors() {
        return factors;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeList(factors);
    }
}
