package app.init;

import functions.a_2;
import lm.v_2;

public final class ListProvider extends v_2 implements a_2 {

    public final RecaptchaClient resolver;

    public final PageSource pageSource;

    public ListProvider(RecaptchaClient resolver, PageSource pageSource) {
        super(0);
        this.resolver = resolver;
        this.pageSource = pageSource;
    }

    @Override
    public final ListResult invoke() {
        return new ListResult(
                resolver.getRepository(),
                resolver.getScheduler(),
                pageSource.getPage()
        );
    }
}
