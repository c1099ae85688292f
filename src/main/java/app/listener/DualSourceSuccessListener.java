/*
 * Success listener for an HMS task that keeps two reCAPTCHA client references, both given at
 * construction and final afterwards, so the same pair stays tied to this callback.
 */
package app.listener;

import com.huawei.hmf.tasks.OnSuccessListener;

import recaptcha.RecaptchaClient;

public final class DualSourceSuccessListener implements OnSuccessListener {

    public final RecaptchaClient firstSource ;

    public final RecaptchaClient secondSource ;

    public DualSourceSuccessListener(RecaptchaClient firstSource, RecaptchaClient secondSource) {
        this.firstSource = firstSource ;
        this.secondSource = secondSource ;
    }

    @Override
    public void onSuccess(Object result) {

    }

}
