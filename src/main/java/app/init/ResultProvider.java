package app.init;

import functions.a_2;
import lm.v_2;

public final class ResultProvider extends v_2 implements a_2 {

    public final RecaptchaClient resolver;

    public final PageSource pageSource;

    public ResultProvider(RecaptchaClient resolver, PageSource pageSource) {
        super(0);
        this.resolver = resolver;
        this.pageSource = pageSource;
    }

    @Override
    public final Result invoke() {
        return new Result(
                resolver.getRepository(),
                resolver.getScheduler(),
                pageSource.getPage()
        );
    }
}
