/*
 * Holds one signed-in user's profile and serializes it into a Parcel under numbered fields. Either
 * constructor can build a user: the FirebaseApp one derives its state from a provider list through
 * setProviderData, and the thirteen-argument one assigns every field as given. Profile getters
 * (uid, display name, phone, photo) delegate to the single userInfo entry that setProviderData
 * picks. Token-derived answers (provider id, tenant, anonymity) read proto, so setProto must run
 * first or they fall back to null, throw, or default. Anonymity is computed lazily and cached in
 * isAnonymous.
 */
package app.auth3;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import auth.AbstractListProvider;
import auth.AbstractUser;
import auth.AbstractUserMetadata;
import auth.JsonValue;
import auth.ProviderInfo;
import auth.RecaptchaOptions;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.zzahw;
import com.google.firebase.FirebaseApp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

// 사용자 정보 (로그인 정보)
public final class AuthUser extends AbstractUser {
    public static final Parcelable.Creator<AuthUser> CREATOR = new AuthUserCreator();
    public String className;
    public String appName;
    /**
     * Every entry from the last setProviderData call, including the "firebase" one, in input
     * order.
     */
    public List providerUserInfos;
    /**
     * Provider ids of the non-"firebase" entries only, so it can be shorter than
     * providerUserInfos.
     */
    public List providerIds;
    public List extraInfos;
    /**
     * Cached anonymity: null means not computed yet; only FALSE stays fixed, while null or TRUE is
     * recomputed on each isAnonymousUser call.
     */
    public Boolean isAnonymous;
    public String version;
    public String tenantId;
    public UserMetadata metadata;
    public boolean anonymousFlag;
    public RecaptchaOptions tokenResponse;
    public MultiFactorInfo multiFactorInfos;
    public zzahw proto;
    public FirebaseUserInfo userInfo;

    /**
     * proto stays null until setProto, and getProviderId needs it.
     */
    public AuthUser(FirebaseApp firebaseApp, List list) {
        super();
        Preconditions.checkNotNull(firebaseApp);
        this.appName = firebaseApp.getName();
        this.className = "com.google.firebase.auth.internal.DefaultFirebaseUser";
        this.version = "2";
        // Fills providerUserInfos, providerIds and userInfo; an empty list makes this constructor
        // throw.
        setProviderData(list);
    }

    @Override
    public final String getDisplayName() {
        // userInfo is the "firebase" entry if the list had one, else the first entry.
        return this.userInfo.getDisplayName();
    }

    @Override
    public final String getPhoneNumber() {
        return userInfo.getPhoneNumber();
    }

    @Override
    public final Uri getPhotoUrl() {
        return userInfo.getPhotoUrl();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i2) {
        // Each value is tagged with a field id from 1 to 13; a reader has to use the same ids and
        // types to rebuild the object.
        int objectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, getProto(), i2, false);
        SafeParcelWriter.writeParcelable(parcel, 2, userInfo, i2, false);
        SafeParcelWriter.writeString(parcel, 3, this.appName, false);
        SafeParcelWriter.writeString(parcel, 4, this.className, false);
        SafeParcelWriter.writeTypedList(parcel, 5, this.providerUserInfos, false);
        SafeParcelWriter.writeStringList(parcel, 6, getProviderIds(), false);
        SafeParcelWriter.writeString(parcel, 7, this.version, false);
        // Calling isAnonymousUser here may compute and cache isAnonymous as a side effect of
        // writing.
        SafeParcelWriter.writeBooleanObject(parcel, 8, isAnonymousUser(), false);
        SafeParcelWriter.writeParcelable(parcel, 9, getMetadata(), i2, false);
        SafeParcelWriter.writeBoolean(parcel, 10, this.anonymousFlag);
        SafeParcelWriter.writeParcelable(parcel, 11, this.tokenResponse, i2, false);
        SafeParcelWriter.writeParcelable(parcel, 12, this.multiFactorInfos, i2, false);
        SafeParcelWriter.writeTypedList(parcel, 13, getProviderDataList(), false);
        SafeParcelWriter.finishObjectHeader(parcel, objectHeader);
    }

    @Override
    public final String getUid() {
        return this.userInfo.getUid();
    }

    @Override
    public final String getProviderId() {
        // Throws NullPointerException when proto was never set, for example right after the
        // FirebaseApp constructor.
        return this.proto.zzf();
    }

    @Override
    public final List getProviderIds() {
        return this.providerIds;
    }

    @Override
    public final String getProviderIdOfUser() {
        return this.userInfo.getProviderId();
    }

    @Override
    public final List getProviderData() {
        return this.providerUserInfos;
    }

    @Override
    public final String getTenant() {
        String str = null;
        // An explicit tenantId from setTenantId wins over anything read from proto.
        if (this.tenantId != null) {
            return this.tenantId;
        }
        // Otherwise null when there is no proto, no zzc() value, or no "firebase" claim.
        if (!(this.proto == null || this.proto.zzc() == null)) {
            // the tenant is read from the "firebase" claim of the token
            Map map = (Map) TokenParser.parse(this.proto.zzc()).toMap().get("firebase");
            if (map != null) {
                str = (String) map.get("tenant");
            }
            return str;
        }
        return null;
    }

    @Override
    public final String getTokenResponseId() {
        return this.userInfo.getTokenResponseId();
    }

    @Override
    public final boolean isAnonymousUser() {
        Boolean bool = this.isAnonymous;
        // Example: proto null gives str "", so the "custom" test fails; with one provider entry, 1
        // <= 1 holds and the cached result is TRUE.
        if (bool == null || bool.booleanValue()) {
            String str;
            zzahw zzahw = this.proto;
            if (zzahw != null) {
                JsonValue parse = TokenParser.parse(zzahw.zzc());
                if (parse != null) {
                    str = parse.asString();
                } else {
                    str = "";
                }
            } else {
                str = "";
            }
            boolean z = true;
            // Users with two or more provider entries are never treated as anonymous.
            boolean z2 = getProviderData().size() <= 1;
            // A parsed value of "custom" marks a non-anonymous user whatever the provider count; a
            // null parse result also leaves z true.
            if (str != null && str.equals("custom")) {
                z = false;
            }
            this.isAnonymous = Boolean.valueOf(z2 && z);
        }
        return this.isAnonymous;
    }

    @Override
    public final FirebaseApp getFirebaseApp() {
        // Looks the app up by stored name each call, so the result follows whatever app is
        // currently registered under that name.
        return FirebaseApp.getInstance(this.appName);
    }

    @Override
    public final synchronized AbstractUser setProviderData(List list) {
        Preconditions.checkNotNull(list);
        // Both lists are rebuilt from scratch, so a second call replaces the earlier provider data
        // rather than merging.
        this.providerUserInfos = new ArrayList(list.size());
        this.providerIds = new ArrayList(list.size());
        for (int i = 0; i < list.size(); i++) {
            ProviderInfo providerInfo = (ProviderInfo) list.get(i);
            // Every element must be a FirebaseUserInfo, since each one is cast on the add below.
            if (providerInfo.getProviderIdOfInfo().equals("firebase")) {
                this.userInfo = (FirebaseUserInfo) providerInfo;
            } else {
                this.providerIds.add(((ProviderInfo) list.get(i)).getProviderIdOfInfo());
            }
            this.providerUserInfos.add((FirebaseUserInfo) list.get(i));
        }
        // Fallback when no entry had provider id "firebase": the first entry is used, which throws
        // IndexOutOfBoundsException on an empty list.
        if (this.userInfo == null) {
            this.userInfo = (FirebaseUserInfo) this.providerUserInfos.get(0);
        }
        return this;
    }

    @Override
    public final void setProto(zzahw zzahw) {
        // Unlike the thirteen-argument constructor, this setter rejects null.
        this.proto = (zzahw) Preconditions.checkNotNull(zzahw);
    }

    @Override
    public final AbstractUser setNotAnonymous() {
        // Pins the cached value so isAnonymousUser stops recomputing from proto and provider
        // count.
        this.isAnonymous = Boolean.FALSE;
        return this;
    }

    @Override
    public final void setProviderDataList(List list) {
        // Null is turned into an empty list, so after any call getProviderDataList returns a
        // non-null list.
        if (list == null) {
            list = new ArrayList();
        }
        this.extraInfos = list;
    }

    @Override
    public final zzahw getProto() {
        return this.proto;
    }

    @Override
    public final void setEnrolledFactors(List list) {
        // Replaces any earlier factor holder with one built from the given list.
        this.multiFactorInfos = (MultiFactorInfo) MultiFactorInfo.fromList(list);
    }

    @Override
    public final AbstractUserMetadata getMetadata() {
        return this.metadata;
    }

    @Override
    public final AbstractListProvider getListProvider() {
        return new ResultListProvider(this);
    }

    @Override
    public final List getProviderDataList() {
        return this.extraInfos;
    }

    public final AuthUser setTenantId(String str) {
        this.tenantId = str;
        return this;
    }

    public final void setAnonymousFlag(boolean z) {
        this.anonymousFlag = z;
    }

    public final RecaptchaOptions getTokenResponse() {
        return this.tokenResponse;
    }

    public final void setTokenResponse(RecaptchaOptions recaptchaOptions) {
        this.tokenResponse = recaptchaOptions;
    }

    public final void setMetadata(UserMetadata userMetadata) {
        this.metadata = userMetadata;
    }

    public final List getEnrolledFactors() {
        MultiFactorInfo multiFactorInfo = this.multiFactorInfos;
        // Returns a fresh empty list when no factors were set, never null.
        return multiFactorInfo != null ? multiFactorInfo.getFactors() : new ArrayList();
    }

    public final List getProviderIdList2() {
        return this.providerUserInfos;
    }

    public final boolean isAnonymousFlag() {
        return this.anonymousFlag;
    }

    /**
     * Assigns fields directly with no checks or derivation, so userInfo, providerIds and
     * providerUserInfos must already agree; tenantId stays null.
     */
    public AuthUser(zzahw zzahw, FirebaseUserInfo userInfo, String str, String str2, List list, List list2, String str3, Boolean bool, UserMetadata userMetadata, boolean z, RecaptchaOptions recaptchaOptions, MultiFactorInfo multiFactorInfo, List list3) {
        this.proto = zzahw;
        this.userInfo = userInfo;
        this.appName = str;
        this.className = str2;
        this.providerUserInfos = list;
        this.providerIds = list2;
        this.version = str3;
        this.isAnonymous = bool;
        this.metadata = userMetadata;
        this.anonymousFlag = z;
        this.tokenResponse = recaptchaOptions;
        this.multiFactorInfos = multiFactorInfo;
        this.extraInfos = list3;
    }
}
