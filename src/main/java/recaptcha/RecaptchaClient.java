package recaptcha;

/** The object that OneSignal's HMS location callbacks hold on to. */
public final class RecaptchaClient {
}
