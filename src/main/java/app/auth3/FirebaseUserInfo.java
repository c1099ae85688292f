/*
 * Holds one sign-in provider's profile of a user as six immutable strings and carries it between
 * Android components as a Parcelable. writeToParcel writes the fields in a fixed order, and
 * CREATOR reads them back in that same order through the constructor, so the two must change
 * together.
 */
package app.auth3;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import auth.ProviderInfo;

/** One provider's profile of a user: uid, provider, name, photo, phone number and email. */
public final class FirebaseUserInfo implements ProviderInfo, Parcelable {
    public static final Parcelable.Creator<FirebaseUserInfo> CREATOR = new Parcelable.Creator<FirebaseUserInfo>() {
        @Override
        public FirebaseUserInfo createFromParcel(Parcel in) {
            // Java evaluates the arguments left to right, so the six reads follow the write order
            // of writeToParcel and line up with the constructor's parameters.
            return new FirebaseUserInfo(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
        }

        @Override
        public FirebaseUserInfo[] newArray(int size) {
            return new FirebaseUserInfo[size];
        }
    };
    /**
     * Any field may be null, since Parcel.writeString and readString carry null through unchanged.
     */
    public final String uid;
    public final String providerId;
    public final String displayName;
    public final String photoUrl;
    public final String phoneNumber;
    public final String email;

    public FirebaseUserInfo(String uid, String providerId, String displayName, String photoUrl, String phoneNumber, String email) {
        this.uid = uid;
        this.providerId = providerId;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.phoneNumber = phoneNumber;
        this.email = email;
    }

    public String getUid() {
        return uid;
    }

    public String getProviderId() {
        return providerId;
    }

    @Override
    public String getProviderIdOfInfo() {
        return providerId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        // Parses the stored string on each call, and a null field gives null instead of a Uri.
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getTokenResponseId() {
        // Returns the email field.
        return email;
    }

    @Override
    public int describeContents() {
        // The parcel holds only strings and no file descriptors, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uid);
        out.writeString(providerId);
        out.writeString(displayName);
        out.writeString(photoUrl);
        out.writeString(phoneNumber);
        out.writeString(email);
    }
}
