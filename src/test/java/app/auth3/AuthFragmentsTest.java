/*
 * Exercises how auth users and sign-in payloads are written to a parcel, the reCAPTCHA token cache
 * with its single retry, and the token refresher's foreground tracking, all against a default
 * FirebaseApp under Robolectric. Parcelable objects are written to a Parcel and rebuilt through
 * their CREATOR to show which fields survive. The token provider receives a counting client
 * factory, so the tests can tell cached clients from new fetches. Tasks complete on the main
 * looper, so each call is followed by idling it.
 */
package app.auth3;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentCallbacks2;
import android.os.Looper;
import android.os.Parcel;
import android.util.Base64;

import auth.ActionEntry;
import auth.RecaptchaOptions;
import auth.TokenEntry;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.internal.firebase_auth_api.zzaat;
import com.google.android.gms.internal.firebase_auth_api.zzahw;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaException;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthFragmentsTest {
    /**
     * Initialised from the Robolectric application for each test instance; every object under test
     * is built on this app.
     */
    private final FirebaseApp app = FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());

    /**
     * Builds a three-part dotted token whose middle part is the URL-safe, unpadded, unwrapped
     * Base64 of the claims JSON; the outer parts are fixed letters.
     */
    private static String token(String claims) {
        String body = Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        return "h." + body + ".s";
    }

    /**
     * The parcel is rewound to position 0 after writing so the creator reads from the first field;
     * without the rewind it would start reading at the end.
     */
    private static <T> T readBack(android.os.Parcelable value, android.os.Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void aUserParcelReadsBackWithItsUidProvidersTokenAndFactors() {
        AuthUser user = new AuthUser(app, Arrays.asList(
                new FirebaseUserInfo("uid-1", "firebase", "Ann", null, null, "ann@example.org"),
                new FirebaseUserInfo("g-7", "google.com", "Ann G", "https://img/a.png", null, "ann@gmail")));
        user.setProto(new zzahw(token("{\"firebase\":{\"tenant\":\"t9\",\"sign_in_provider\":\"custom\"}}"), 3600, 1000, "password"));
        user.setEnrolledFactors(Arrays.asList(new TokenEntry("f1", "phone")));
        user.setTenantId("t1");
        assertEquals("t1", user.getTenant());
        // The version reads "2" both before parceling and after the round trip.
        assertEquals("2", user.version);

        AuthUser back = readBack(user, AuthUser.CREATOR);
        assertEquals("uid-1", back.getUid());
        // The value comes from the first provider entry in the list.
        assertEquals("ann@example.org", back.getTokenResponseId());
        // Only the non-firebase entry appears as a provider id, while getProviderData still holds
        // both entries.
        assertEquals(Arrays.asList("google.com"), back.getProviderIds());
        assertEquals(2, back.getProviderData().size());
        assertEquals("2", back.version);
        // After the round trip the tenant is the token's tenant claim, t9, not the t1 set directly
        // before parceling.
        assertEquals("t9", back.getTenant());
        assertFalse(back.isAnonymousUser());
        // 1000 is the value passed as the third constructor argument.
        assertEquals(1000, back.getProto().zzb());
        assertEquals("f1", ((TokenEntry) back.getListProvider().getItems().get(0)).uid);
    }

    @Test
    public void aMultiFactorSignInParcelKeepsItsFactorsApartAndReadsBack() {
        AuthUser user = new AuthUser(app, Arrays.asList(new FirebaseUserInfo("uid-1", "firebase", null, null, null, null)));
        List<Object> factors = Arrays.asList(new TokenEntry("p1", "phone"), new ActionEntry("a1", "app"));
        // fromSignInResult splits the factors by type: TokenEntry goes to factors and ActionEntry
        // to multiFactors, while config keeps both.
        SignInPayload payload = SignInPayload.fromSignInResult(new zzaat(new RecaptchaOptions("session"), "cred", factors), new FirebaseAuth(app), user);

        SignInPayload back = readBack(payload, SignInPayload.CREATOR);
        assertEquals("p1", ((TokenEntry) back.factors.get(0)).uid);
        assertEquals("a1", ((ActionEntry) back.multiFactors.get(0)).uid);
        assertEquals(2, back.config.factors.size());
        assertEquals("session", back.session.value);
        assertEquals("uid-1", back.userInfo.getUid());
        assertEquals(FirebaseApp.DEFAULT_APP_NAME, back.appName);
    }

    @Test
    public void theTokenCacheFetchesOncePerTenantAndRetriesOnceOnAReCaptchaFailure() throws Exception {
        List<String> fetched = new ArrayList<>();
        // The factory records every site key it is asked for, so fetched.size() counts client
        // fetches.
        RecaptchaTokenProvider provider = new RecaptchaTokenProvider(app, new FirebaseAuth(app), (application, siteKey) -> {
            fetched.add(siteKey);
            return Recaptcha.fetchTaskClient(application, siteKey);
        });
        RecaptchaAction action = RecaptchaAction.custom("signUp");
        Task first = provider.getTokenForAction("tenant", false, action);
        shadowOf(Looper.getMainLooper()).idle();
        // A second call for the same tenant reuses the cached client but still returns a different
        // token.
        Task second = provider.getTokenForAction("tenant", false, action);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((String) first.getResult()).contains("signUp"));
        assertNotEquals(first.getResult(), second.getResult());
        assertEquals(1, fetched.size());
        assertTrue(provider.getCachedTask("tenant").isSuccessful());
        // An empty tenant is cached under the key "*" and needs its own client fetch.
        provider.getTokenForAction("", false, action);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(provider.getCachedTask("*"));
        assertEquals(2, fetched.size());

        Task failed = new Task();
        failed.complete(null, new RecaptchaException("expired"));
        RecaptchaRetryContinuation retry = new RecaptchaRetryContinuation("tenant", provider, action, done -> done);
        // A RecaptchaException makes the continuation fetch a client again, giving the third fetch
        // and a successful task.
        Task retried = (Task) retry.then(failed);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(retried.isSuccessful());
        assertEquals(3, fetched.size());

        Task other = new Task();
        other.complete(null, new IllegalStateException("network"));
        // Any other failure comes back as the very same task, and no new fetch happens.
        assertSame(other, retry.then(other));
        assertEquals(3, fetched.size());
    }

    @Test
    public void theRefresherRunsWithAListenerInTheForegroundAndStopsWithoutOrInTheBackground() {
        TokenStore store = new TokenStore(app);
        TokenRefresher refresher = new TokenRefresher(RuntimeEnvironment.getApplication(), store);
        refresher.storeTokenResponse(new zzahw("t", 0, 5000, "password"));
        // 3,605,000 is 5000 plus 3,600,000 ms (one hour), even though the second constructor
        // argument is 0.
        assertEquals(3_605_000L, store.expirationTimeMillis);
        assertFalse(store.refreshing);

        // A listener count above zero starts refreshing while the app is in the foreground.
        refresher.updateRefreshCount(1);
        assertTrue(store.refreshing);
        // TRIM_MEMORY_UI_HIDDEN marks the app as backgrounded, which stops refreshing; the resumed
        // activity below marks it foreground again and refreshing restarts.
        BackgroundDetector.getInstance().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertFalse(store.refreshing);
        BackgroundDetector.getInstance().onActivityResumed(null);
        assertTrue(store.refreshing);
        // With no listeners left, refreshing stops even though the app is in the foreground.
        refresher.updateRefreshCount(0);
        assertFalse(store.refreshing);
    }
}
