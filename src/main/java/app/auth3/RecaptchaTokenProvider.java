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
    public RecaptchaClientProvider clientProvider;

    /**
     * Unless forceRefresh is true, a task already cached under the masked key is reused. A null
     * forceRefresh throws when it is unboxed.
     */
    public final Task getOrFetchToken(String key, Boolean forceRefresh) {
        String masked = maskEmpty(key);
        if (!forceRefresh) {
            Task cached = getCachedTask(masked);
            if (cached != null) {
                return cached;
            }
        }
        return firebaseAuth.getRecaptchaConfig("RECAPTCHA_ENTERPRISE").continueWithTask(new TokenContinuation(this, masked));
    }

    public final Task getTokenForAction(String key, Boolean forceRefresh, RecaptchaAction action) {
        String masked = maskEmpty(key);
        Task cached = getCachedTask(masked);
        // A forced refresh always fetches again, even when a cached task exists.
        if (forceRefresh.booleanValue() || cached == null) {
            cached = getOrFetchToken(masked, forceRefresh);
        }
        // The action token is requested only after the client task completes.
        return cached.continueWithTask(new ActionTokenContinuation(this, action));
    }

    public final boolean isClientReady(String key) {
        boolean ready;
        // Read under the lock so it pairs with the locked write in cacheRecaptchaClient.
        synchronized (this.lock) {
            ready = this.recaptchaClient != null && this.recaptchaClient.zzc(key);
        }
        return ready;
    }

    public final Task getCachedTask(String key) {
        Task task;
        synchronized (this.lock) {
            task = (Task) this.pendingTasks.get(key);
        }
        return task;
    }

    public RecaptchaTokenProvider(FirebaseApp firebaseApp, FirebaseAuth firebaseAuth) {
        this(firebaseApp, firebaseAuth, new RecaptchaClientFetcher());
    }

    // An empty tenant or key maps to the wildcard cache entry.
    public static String maskEmpty(String key) {
        return zzac.zzc(key) ? "*" : key;
    }

    /**
     * The client and the task are stored in one locked step. The client is shared across all keys,
     * so the last call sets it for every key.
     */
    public static void cacheRecaptchaClient(RecaptchaTokenProvider provider, zzaht client, Task task, String key) {
        synchronized (provider.lock) {
            provider.recaptchaClient = client;
            provider.pendingTasks.put(key, task);
        }
    }

    public RecaptchaTokenProvider(FirebaseApp firebaseApp, FirebaseAuth firebaseAuth, RecaptchaClientProvider clientProvider) {
        this.firebaseApp = firebaseApp;
        this.firebaseAuth = firebaseAuth;
        this.clientProvider = clientProvider;
    }
}
