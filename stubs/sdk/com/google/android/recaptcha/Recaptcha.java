// Stand-in for reCAPTCHA Enterprise's entry point (the reCAPTCHA service is not run here).
package com.google.android.recaptcha;

import android.app.Application;
import com.google.android.gms.tasks.Task;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> fetchTaskClient(Application application, String siteKey) {
        Task<RecaptchaTasksClient> task = new Task<>();
        // Completes at once for any site key. The real fetch can fail with a RecaptchaException.
        task.complete(new RecaptchaTasksClient(siteKey), null);
        return task;
    }
}
