/*
 * One call returns a Task for the reCAPTCHA client of a site key, given the Application; it may
 * throw ApiException or RecaptchaException instead of returning.
 */
package app.auth3;

import android.app.Application;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.recaptcha.RecaptchaException;

/** Fetches the reCAPTCHA client for a site key. */
public interface RecaptchaClientProvider {
    Task fetchClient(Application application, String siteKey) throws ApiException, RecaptchaException;
}
