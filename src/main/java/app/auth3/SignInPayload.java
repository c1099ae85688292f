/*
 * Builds a parcelable sign-in payload and writes it with SafeParcelWriter. fromSignInResult splits
 * a result's entries by runtime type into two lists, adds a config, the Firebase app name, the
 * result's session value and the user, and passes all of these to the constructor. The constructor
 * checks the required fields. writeToParcel then writes the six fields under ids 1 to 6, and
 * CREATOR turns a Parcel back into an instance.
 */
package app.auth3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzaat;
import com.google.firebase.auth.FirebaseAuth;

import auth.ActionEntry;
import auth.ParcelableBase;
import auth.AbstractUser;
import auth.ConfigBase;
import auth.TokenEntry;
import auth.RecaptchaOptions;

import java.util.List;
import java.util.stream.Collectors;

@SuppressWarnings(
        {"unchecked", "unused", "FieldCanBeLocal", "MismatchedQueryAndUpdateOfCollection"}) public final class SignInPayload extends ParcelableBase {
    // Reads back the field ids written by writeToParcel.
    public static final Parcelable.Creator<SignInPayload> CREATOR = new SignInPayloadCreator();
    // Holds only TokenEntry items when built by fromSignInResult.
    public final List factors;
    public final AuthConfig config;
    public final String appName;
    public final RecaptchaOptions session;
    public final AuthUser userInfo;
    // Holds only ActionEntry items when built by fromSignInResult.
    public final List multiFactors;

    // The factors list, config, multiFactors list and a non-empty appName are required. session
    // and userInfo may be null.
    public SignInPayload(List factors, AuthConfig config, String appName, RecaptchaOptions session, AuthUser userInfo, List multiFactors) {
        this.factors = Preconditions.checkNotNull(factors);
        this.config = Preconditions.checkNotNull(config);
        this.appName = Preconditions.checkNotEmpty(appName);
        this.session = session;
        this.userInfo = userInfo;
        this.multiFactors = Preconditions.checkNotNull(multiFactors);
    }

    // The cast below throws ClassCastException unless abstractUser is an AuthUser.
    public static SignInPayload fromSignInResult(zzaat result, FirebaseAuth fbAuth, AbstractUser abstractUser) {
        // Entries of result.zzc() keep their order. Entries that are neither TokenEntry nor
        // ActionEntry appear in neither list.
        List<TokenEntry> tokenEntries = result.zzc().stream().filter(entry -> entry instanceof TokenEntry).map(entry -> (TokenEntry) entry).collect(Collectors.toList());
        List<ActionEntry> actionEntries = result.zzc().stream().filter(entry -> entry instanceof ActionEntry).map(entry -> (ActionEntry) entry).collect(Collectors.toList());

        // Gets the full, unfiltered entry list, not either of the split lists.
        AuthConfig authConfig = AuthConfig.create(result.zzc(),result.zzb());
        AuthUser authUser = (AuthUser) abstractUser;

        String appName = fbAuth.getApp().getName();

        return new SignInPayload(tokenEntries, authConfig, appName, result.zza(), authUser, actionEntries);
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeTypedList(out, 1, this.factors, false);
        // Goes through getConfig(), so an override of that method changes what is written.
        SafeParcelWriter.writeParcelable(out, 2, this.getConfig(), flags, false);
        SafeParcelWriter.writeString(out, 3, this.appName, false);
        // Written with the nullable flag false even though the constructor accepts a null session.
        SafeParcelWriter.writeParcelable(out, 4, this.session, flags, false);
        SafeParcelWriter.writeParcelable(out, 5, this.userInfo, flags, false);
        SafeParcelWriter.writeTypedList(out, 6, this.multiFactors, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }

    @Override
    public final ConfigBase getConfig() {return config;}
}
