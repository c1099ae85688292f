/*
 * Rebuilds an AuthUser from a SafeParcel. It reads the object header for the end offset, then
 * reads field headers in a loop and fills one local variable per field id, from 1 to 13. Fields
 * that never appear keep their starting values, and ids it does not know are skipped. The
 * collected values go to the AuthUser constructor in id order.
 */
package app.auth3;

import android.os.Parcel;
import android.os.Parcelable;

import auth.RecaptchaOptions;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.firebase_auth_api.zzahw;

import java.util.List;

/** Reads back the fields that AuthUser.writeToParcel writes, by field id. */
public final class AuthUserCreator implements Parcelable.Creator<AuthUser> {
    @Override
    public AuthUser createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        zzahw proto = null;
        FirebaseUserInfo userInfo = null;
        String appName = null;
        String className = null;
        List providerUserInfos = null;
        List providerIds = null;
        String version = null;
        // Field 8 is a Boolean object that stays null when absent, while field 10 is a primitive
        // that falls back to false.
        Boolean isAnonymous = null;
        UserMetadata metadata = null;
        boolean anonymousFlag = false;
        RecaptchaOptions tokenResponse = null;
        MultiFactorInfo factors = null;
        List extraInfos = null;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Each header holds a field id and the field's size; getFieldId picks the id, and the
            // reader uses the same header to read or skip exactly that field's bytes.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: proto = SafeParcelReader.createParcelable(parcel, header, zzahw.CREATOR); break;
                case 2: userInfo = SafeParcelReader.createParcelable(parcel, header, FirebaseUserInfo.CREATOR); break;
                case 3: appName = SafeParcelReader.createString(parcel, header); break;
                case 4: className = SafeParcelReader.createString(parcel, header); break;
                case 5: providerUserInfos = SafeParcelReader.createTypedList(parcel, header, FirebaseUserInfo.CREATOR); break;
                case 6: providerIds = SafeParcelReader.createStringList(parcel, header); break;
                case 7: version = SafeParcelReader.createString(parcel, header); break;
                case 8: isAnonymous = SafeParcelReader.readBooleanObject(parcel, header); break;
                case 9: metadata = SafeParcelReader.createParcelable(parcel, header, UserMetadata.CREATOR); break;
                case 10: anonymousFlag = SafeParcelReader.readBoolean(parcel, header); break;
                case 11: tokenResponse = SafeParcelReader.createParcelable(parcel, header, RecaptchaOptions.CREATOR); break;
                case 12: factors = SafeParcelReader.createParcelable(parcel, header, MultiFactorInfo.CREATOR); break;
                case 13: extraInfos = SafeParcelReader.createTypedList(parcel, header, FirebaseUserInfo.CREATOR); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        // Throws when the reads did not stop exactly at the object's end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The argument order follows field ids 1 to 13. Several fields share the String or List
        // type, so a misplaced argument would still compile and land in the wrong field.
        return new AuthUser(proto, userInfo, appName, className, providerUserInfos, providerIds, version, isAnonymous, metadata, anonymousFlag, tokenResponse, factors, extraInfos);
    }

    @Override
    public AuthUser[] newArray(int size) {
        return new AuthUser[size];
    }
}
