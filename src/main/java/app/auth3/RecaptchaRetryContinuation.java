/*
 * Runs after a boolean task and, if that task failed with an exception that zzaeo.zzc accepts,
 * requests a new token from the provider for the same site key and action, then hands that result
 * to the stored continuation. Any other outcome returns the incoming task unchanged.
 */
package app.auth3;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth_api.zzaeo;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;

// Retries the token request with a forced refresh when the previous task failed with a reCAPTCHA error.
public final class RecaptchaRetryContinuation implements Continuation {

    public final String siteKey;
    public final RecaptchaTokenProvider client;
    public final RecaptchaAction action;
    public final Continuation nextContinuation;

    public RecaptchaRetryContinuation(String siteKey, RecaptchaTokenProvider client,
            RecaptchaAction action, Continuation nextContinuation) {

        this.siteKey = siteKey;
        this.client = client;
        this.action = action;
        this.nextContinuation = nextContinuation;
    }

    @Override
    public final Object then(Task booleanTask) {
        // A successful task returns early without reading getException; a failed task with a null
        // exception makes checkNotNull throw.
        if (!booleanTask.isSuccessful() && zzaeo.zzc(
                Preconditions.checkNotNull(booleanTask.getException()))) {
            // Only this retried task is routed through nextContinuation, so each call here makes
            // at most one extra token request.
            return client.getTokenForAction(siteKey, Boolean.TRUE, action).continueWithTask(nextContinuation);
        }

        return booleanTask;
    }
}
