/*
 * Zero-argument function that builds a new Result on each invoke from the SdkComponent's
 * repository and scheduler and the PageSource's page, the same inputs ListProvider uses.
 */
package app.init;

import functions.Thunk;
import kotlin.jvm.internal.Lambda;

public final class ResultProvider extends Lambda implements Thunk {

    public final SdkComponent resolver;

    public final PageSource pageSource;

    public ResultProvider(SdkComponent resolver, PageSource pageSource) {
        // Arity zero matches the argument-free invoke.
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
