/*
 * Zero-argument function that, on each invoke, builds a new ListResult from the SdkComponent's
 * repository and scheduler plus the PageSource's current page.
 */
package app.init;

import functions.Thunk;
import kotlin.jvm.internal.Lambda;

public final class ListProvider extends Lambda implements Thunk {

    public final SdkComponent resolver;

    public final PageSource pageSource;

    public ListProvider(SdkComponent resolver, PageSource pageSource) {
        super(0);
        this.resolver = resolver;
        this.pageSource = pageSource;
    }

    @Override
    public final ListResult invoke() {
        // Argument order is repository, scheduler, then page.
        return new ListResult(
                resolver.getRepository(),
                resolver.getScheduler(),
                pageSource.getPage()
        );
    }
}
