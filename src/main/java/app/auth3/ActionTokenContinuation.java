/*
 * One step in a Task chain: it receives the reCAPTCHA client task and returns the task that runs
 * the given action on that client.
 */
package app.auth3;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.android.recaptcha.RecaptchaTasksClient;

/** Once the reCAPTCHA client is in, asks it for a token for the action. */
public final class ActionTokenContinuation implements Continuation {
    public final RecaptchaTokenProvider provider;
    public final RecaptchaAction action;

    public ActionTokenContinuation(RecaptchaTokenProvider provider, RecaptchaAction action) {
        this.provider = provider;
        this.action = action;
    }

    @Override
    public Object then(Task clientTask) {
        // A failed client task is returned unchanged, so its exception passes down the chain and
        // the cast below never runs on a missing result.
        if (!clientTask.isSuccessful()) {
            return clientTask;
        }
        return ((RecaptchaTasksClient) clientTask.getResult()).executeTask(action);
    }
}
