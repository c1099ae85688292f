/*
 * Adapts a one-argument Kotlin lambda with a fold receiver onto FoldOperation: each invocation
 * runs doFold with the stored session, then calls attachErrors for it.
 */
package app.init;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FoldMapper extends Lambda<Unit> implements Function1<FoldScope, Unit> {
    public final FoldOperation owner;
    public final SessionData   callback;

    public FoldMapper(final FoldOperation v, final SessionData s) {
        // Arity 1 matches the Function1 interface.
        super(1);
        owner = v;
        callback = s;
    }

    @Override
    public Unit invoke(FoldScope thiz) {
        foldValue(thiz);
        return Unit.INSTANCE;
    }

    public final void foldValue(final FoldScope consume) {
        // A null receiver throws here, before doFold or attachErrors runs.
        Intrinsics.checkNotNullParameter(consume, "$this$fold");
        FoldOperation.doFold(owner, consume, callback);
        FoldOperation.attachErrors(owner, callback);
    }
}
