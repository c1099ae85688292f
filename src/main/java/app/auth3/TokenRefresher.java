/*
 * Decides when the token store should refresh by combining a count of interested callers with
 * whether the app is in the background. Construction registers a background-state listener with
 * the process-wide detector. Changes to the count start or stop the store's refresh, and each new
 * token response sets the store's expiry and may start a refresh.
 */
package app.auth3;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.common.api.internal.BackgroundDetector;
import com.google.android.gms.internal.firebase_auth_api.zzahw;
import com.google.firebase.FirebaseApp;

public final class TokenRefresher
{
    public final TokenStore tokenStore;
    /**
     * Volatile so a write from one thread is seen by readers on other threads.
     */
    public volatile boolean inBackground = false;
    public volatile int refreshCount = 0;


    public TokenRefresher(Context context, TokenStore tokenStore)
    {
        this.tokenStore = tokenStore;
        // The detector takes an Application, so the cast relies on the application context being
        // one.
        BackgroundDetector.initialize((Application) context.getApplicationContext());
        BackgroundDetector.getInstance()
            .addListener(new BackgroundStateListener(this));
    }


    public TokenRefresher(FirebaseApp firebaseApp)
    {
        this(
            firebaseApp.getApplicationContext(),
            new TokenStore(firebaseApp)
        );
    }


    public static TokenStore getTokenStore(TokenRefresher refresher)
    {
        return refresher.tokenStore;
    }


    public static void setInBackground(TokenRefresher refresher, boolean inBackground)
    {
        refresher.inBackground = inBackground;
    }


    public static boolean isRefreshActive(TokenRefresher refresher)
    {
        return refresher.shouldRefresh();
    }


    public final boolean shouldRefresh()
    {
        // A zero or negative count means no demand, so no refresh happens.
        return refreshCount > 0 && !inBackground;
    }


    public final void scheduleRefresh()
    {
        tokenStore.startRefresh();
    }


    public final void updateRefreshCount(int i)
    {
        // From count 0, a new count of 2 in the foreground starts the refresh at once. A negative
        // value matches neither branch but is still stored below.
        if( i > 0 && refreshCount == 0 )
        {
            refreshCount = i;
            if( shouldRefresh() ) {
                tokenStore.startRefresh();
            }
        }
        else if( i == 0 && refreshCount != 0 )
        {
            tokenStore.stopRefresh();
        }
        // Runs on every path, including the case where the count changes between two non-zero
        // values without starting or stopping anything.
        refreshCount = i;
    }


    public final void storeTokenResponse(zzahw tokenResponse)
    {
        if (tokenResponse != null)
        {
            long expiresIn = tokenResponse.zza();
            // Fall back to one hour (in seconds) when no lifetime is given
            if (expiresIn <= 0) {
                expiresIn = 3600;
            }
            long responseTime = tokenResponse.zzb();
            // With the fallback and a response time of 1000, the expiry is 3600 * 1000 + 1000 =
            // 3,601,000 ms.
            long expirationTimeMillis = expiresIn * 1000 + responseTime;
            tokenStore.expirationTimeMillis = expirationTimeMillis;
            // A new token sets the store's backoff back to -1.
            tokenStore.backoffMillis = -1L;

            if (shouldRefresh()) {
                tokenStore.startRefresh();
            }
        }
    }

}
