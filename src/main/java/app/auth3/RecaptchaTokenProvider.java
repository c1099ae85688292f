/*
 * Caches reCAPTCHA Enterprise token tasks per key and fetches new ones from the Firebase Auth
 * reCAPTCHA config. getOrFetchToken returns the cached task unless forced, otherwise it chains the
 * config fetch into TokenContinuation. getTokenForAction goes through that path, then chains
 * ActionTokenContinuation for the given action. One lock guards the client and the task map for
 * all reads and writes.
 */
package app.auth3;

import com.google.android.gms.internal.firebase_auth_api.zzac;
import com.google.android.gms.internal.firebase_auth_api.zzaht;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;

import java.util.HashMap;
import java.util.Map;

public final class RecaptchaTokenProvider {
    public final Object lock = new Object();
    public FirebaseApp firebaseApp;
    public FirebaseAuth firebaseAuth;
    public final Map pendingTasks = new HashMap();
    public zzaht recaptchaClient;
    public RecaptchaClientProvider tokenBridge;

    public final Task getOrFetchToken(String str, Boolean forceRefresh) {
        String masked = maskEmpty(str);
        // Unboxing a null forceRefresh throws NullPointerException here.
        if (!forceRefresh) {
            Task cached = getCachedTask(masked);
            if (cached != null) {
                return cached;
            }
        }
        // The continuation gets this provider and the masked key, presumably to store its result
        // through cacheRecaptchaClient.
        return firebaseAuth.getRecaptchaConfig("RECAPTCHA_ENTERPRISE").continueWithTask(new TokenContinuation(this, masked));
    }

    public final Task getTokenForAction(String str, Boolean forceRefresh, RecaptchaAction action) {
        String masked = maskEmpty(str);
        Task cached = getCachedTask(masked);
        // With forceRefresh false and no entry, getOrFetchToken checks the cache once more and
        // then fetches; with true, it skips the cache.
        if (forceRefresh.booleanValue() || cached == null) {
            cached = getOrFetchToken(masked, forceRefresh);
        }
        return cached.continueWithTask(new ActionTokenContinuation(this, action));
    }

    public final boolean isClientReady(String str) {
        boolean z;
        synchronized (this.lock) {
            z = this.recaptchaClient != null && this.recaptchaClient.zzc(str);
        }
        return z;
    }

    public final Task getCachedTask(String str) {
        Task task;
        synchronized (this.lock) {
            task = (Task) this.pendingTasks.get(str);
        }
        return task;
    }

    /**
     * Defaults the bridge to a new RecaptchaClientFetcher.
     */
    public RecaptchaTokenProvider(FirebaseApp firebaseApp, FirebaseAuth firebaseAuth) {
        this(firebaseApp, firebaseAuth, new RecaptchaClientFetcher());
    }

    // An empty tenant or key maps to the wildcard cache entry.
    public static String maskEmpty(String str) {
        return zzac.zzc(str) ? "*" : str;
    }

    public static void cacheRecaptchaClient(RecaptchaTokenProvider recaptchaTokenProvider, zzaht client, Task task, String str) {
        synchronized (recaptchaTokenProvider.lock) {
            // One client is shared by all keys, so the latest call replaces it for every key.
            recaptchaTokenProvider.recaptchaClient = client;
            // Replaces any earlier task stored under the same key.
            recaptchaTokenProvider.pendingTasks.put(str, task);
        }
    }

    public RecaptchaTokenProvider(FirebaseApp firebaseApp, FirebaseAuth firebaseAuth, RecaptchaClientProvider tokenBridge) {
        this.firebaseApp = firebaseApp;
        this.firebaseAuth = firebaseAuth;
        this.tokenBridge = tokenBridge;
    }
}
