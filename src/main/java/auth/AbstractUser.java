/*
 * Describes a signed-in user entirely through abstract accessors that subclasses fill: profile
 * fields, provider ids and per-provider data, tenant, the anonymous flag, the owning FirebaseApp,
 * a stored token response object, metadata and enrolled factors. The setters for provider data and
 * the anonymous flag return an AbstractUser rather than void, while the other setters return
 * nothing. Only describeContents has a body here.
 */
package auth;

import android.net.Uri;
import android.os.Parcelable;
import com.google.android.gms.internal.firebase_auth_api.zzahw;
import com.google.firebase.FirebaseApp;
import java.util.List;

/** A signed-in Firebase user: its profile, providers, token and second factors. */
public abstract class AbstractUser implements Parcelable {
    public abstract String getDisplayName();

    public abstract String getPhoneNumber();

    public abstract Uri getPhotoUrl();

    public abstract String getUid();

    public abstract String getProviderId();

    public abstract List getProviderIds();

    public abstract String getProviderIdOfUser();

    public abstract List getProviderData();

    public abstract String getTenant();

    public abstract String getTokenResponseId();

    public abstract boolean isAnonymousUser();

    public abstract FirebaseApp getFirebaseApp();

    public abstract AbstractUser setProviderData(List list);

    public abstract void setProto(zzahw proto);

    public abstract AbstractUser setNotAnonymous();

    public abstract void setProviderDataList(List list);

    public abstract zzahw getProto();

    public abstract void setEnrolledFactors(List list);

    public abstract AbstractUserMetadata getMetadata();

    public abstract AbstractListProvider getListProvider();

    public abstract List getProviderDataList();

    /**
     * 0 tells the platform that no file descriptor is among the parcelled contents; subclasses
     * inherit this unless they override it.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
