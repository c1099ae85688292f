/*
 * Failure listener for an HMS task that keeps one reCAPTCHA client, given at construction and
 * final, tied to this failure callback.
 */
package app.listener;

import com.huawei.hmf.tasks.OnFailureListener;

import recaptcha.RecaptchaClient;

public final class SourceFailureListener implements OnFailureListener {

    public final RecaptchaClient source ;

    public SourceFailureListener(RecaptchaClient source) {
        this.source = source ;
    }

    @Override
    public void onFailure(Exception e) {

    }

}
