/*
 * Success listener for an HMS task holding a reCAPTCHA client and a OneSignal HMS location
 * controller, both given at construction and final, so they stay tied to this success callback.
 */
package app.listener;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.onesignal.location.internal.controller.impl.HmsLocationController;

import recaptcha.RecaptchaClient;

public final class LocationSuccessListener implements OnSuccessListener {

    public final RecaptchaClient source ;

    public final HmsLocationController controller ;

    public LocationSuccessListener(RecaptchaClient source, HmsLocationController controller) {

        this.source = source ;
        this.controller = controller ;

    }

    @Override
    public void onSuccess(Object result) {

    }

}
