// Stand-in for reCAPTCHA Enterprise's error (the reCAPTCHA service is not run here).
package com.google.android.recaptcha;

public class RecaptchaException extends Exception {
    public RecaptchaException(String message) {
        super(message);
    }
}
