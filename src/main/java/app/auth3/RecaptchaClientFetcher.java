/*
 * Supplies a reCAPTCHA task client by handing the application and site key straight to the
 * Recaptcha library; callers receive its pending Task.
 */
package app.auth3;

import android.app.Application;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.Recaptcha;
import com.google.android.recaptcha.RecaptchaException;

public final class RecaptchaClientFetcher implements RecaptchaClientProvider{
    @Override
    public final Task fetchClient(Application application, String setSiteKey) throws ApiException, RecaptchaException {
        // No caching here, so each call starts a separate fetch.
        return Recaptcha.fetchTaskClient(application, setSiteKey);
    }
}
