// Stand-in for reCAPTCHA Enterprise's client (the reCAPTCHA service is not run here): each action
// gets a fresh token, no challenge is shown.
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import java.util.UUID;

public final class RecaptchaTasksClient {
    private final String siteKey;

    RecaptchaTasksClient(String siteKey) {
        this.siteKey = siteKey;
    }

    public Task<String> executeTask(RecaptchaAction action) {
        Task<String> task = new Task<>();
        // The token is only the site key, the action name and a random UUID joined by dots, not a
        // token issued by the reCAPTCHA service.
        task.complete(siteKey + "." + action.getAction() + "." + UUID.randomUUID(), null);
        return task;
    }
}
