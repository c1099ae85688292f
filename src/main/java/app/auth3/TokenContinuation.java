/*
 * A Task step that turns a fetched reCAPTCHA config into a client. It asks the provider's
 * tokenBridge for the client for config.zza(), stores that client task in the provider's cache
 * under key, and returns it.
 */
package app.auth3;

import android.app.Application;

import com.google.android.gms.internal.firebase_auth_api.zzaht;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Once the reCAPTCHA config is in, fetches the client for its site key and caches it under the key. */
public final class TokenContinuation implements Continuation {
    public final RecaptchaTokenProvider provider;
    public final String key;

    public TokenContinuation(RecaptchaTokenProvider provider, String key) {
        this.provider = provider;
        this.key = key;
    }

    @Override
    public Object then(Task configTask) throws Exception {
        // A failed config task is returned as is, so its exception reaches the next step and
        // nothing is cached.
        if (!configTask.isSuccessful()) {
            return configTask;
        }
        zzaht config = (zzaht) configTask.getResult();
        Task clientTask = provider.tokenBridge.fetchClient((Application) provider.firebaseApp.getApplicationContext(), config.zza());
        // The cache and this chain hold the same task, so they share one client fetch.
        RecaptchaTokenProvider.cacheRecaptchaClient(provider, config, clientTask, key);
        return clientTask;
    }
}
