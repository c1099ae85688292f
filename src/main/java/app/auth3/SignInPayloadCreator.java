/*
 * Rebuilds a SignInPayload from a SafeParcel stream of six fields: token entries, an AuthConfig,
 * an app name, reCAPTCHA options, an AuthUser and action entries. Nested objects go through their
 * own CREATORs, so AuthConfig.CREATOR and AuthUser.CREATOR must read exactly what their writers
 * wrote.
 */
package app.auth3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import auth.ActionEntry;
import auth.RecaptchaOptions;
import auth.TokenEntry;

import java.util.ArrayList;

/**
 * The raw Creator type makes both methods return Object, so callers cast the result to
 * SignInPayload.
 */
public final class SignInPayloadCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the offset where this object ends. Fields missing from the parcel stay null.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList tokenEntries = null;
        AuthConfig config = null;
        String appName = null;
        RecaptchaOptions options = null;
        AuthUser user = null;
        ArrayList actionEntries = null;
        // Each pass reads one field header and its body, moving the position forward until it
        // reaches objectEnd. Fields may come in any order, and a repeated id overwrites the
        // earlier value.
        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    // The list is rebuilt element by element through TokenEntry.CREATOR; an absent
                    // field 1 leaves tokenEntries null rather than empty.
                    tokenEntries = SafeParcelReader.createTypedList(parcel, header, TokenEntry.CREATOR);
                    break;
                case 2:
                    config = SafeParcelReader.createParcelable(parcel, header, AuthConfig.CREATOR);
                    break;
                case 3:
                    appName = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    options = SafeParcelReader.createParcelable(parcel, header, RecaptchaOptions.CREATOR);
                    break;
                case 5:
                    user = SafeParcelReader.createParcelable(parcel, header, AuthUser.CREATOR);
                    break;
                case 6:
                    actionEntries = SafeParcelReader.createTypedList(parcel, header, ActionEntry.CREATOR);
                    break;
                default:
                    // Unknown field ids are skipped, so a parcel carrying extra fields still
                    // reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if reading ran past the object's end, which catches a malformed length.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);
        // Arguments follow field ids 1 to 6 in order. Swapping them would silently mix up
        // same-typed fields.
        return new SignInPayload(tokenEntries, config, appName, options, user, actionEntries);
    }

    @Override
    public final Object[] newArray(int size) {
        // This sized array serves Parcelable arrays, and every slot starts null.
        return new SignInPayload[size];
    }
}
