package app.init;

import functions.a_2;
import lm.v_2;

public final class ActionProvider extends v_2 implements a_2 {

    public final RecaptchaClient resolver;

    public ActionProvider(RecaptchaClient resolver) {
        super(0);
        this.resolver = resolver;
    }

    @Override
    public final Action invoke() {
        return this.resolver.getAction();
    }

}
