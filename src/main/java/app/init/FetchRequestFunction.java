/*
 * Wraps a RequestContext in a new FetchResult, and offers this as one shared one-argument function
 * object through INSTANCE.
 */
package app.init;

import functions.Unary;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchRequestFunction extends Lambda implements Unary {
    public static final FetchRequestFunction INSTANCE = new FetchRequestFunction();

    public FetchRequestFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        // Any argument that is not a RequestContext fails here with a ClassCastException.
        return this.wrapFetch((RequestContext)o);
    }

    public final FetchResult wrapFetch(RequestContext fc) {
        Intrinsics.checkNotNullParameter(fc, "fc");
        return new FetchResult(fc);
    }
}
