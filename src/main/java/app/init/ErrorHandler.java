/*
 * Adapts a two-argument Kotlin lambda, taking a fold receiver and a status code, onto
 * FoldOperation: each invocation passes the error and the session's result to failWith, then calls
 * completeFold.
 */
package app.init;

import app.status.StatusCodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandler extends Lambda<Unit> implements Function2<FoldScope, StatusCodes, Unit> {
    public final FoldOperation owner;
    public final SessionData   callback;

    public ErrorHandler(final FoldOperation v, final SessionData s) {
        // Arity 2 matches the Function2 interface.
        super(2);
        owner = v;
        callback = s;
    }

    @Override
    public Unit invoke(FoldScope thiz, StatusCodes error) {
        foldError(thiz, error);
        return Unit.INSTANCE;
    }

    public final void foldError(
            final FoldScope fold,
            final StatusCodes error) {
        // A null receiver or error throws here, before any FoldOperation call is made.
        Intrinsics.checkNotNullParameter(fold, "$this$fold");
        Intrinsics.checkNotNullParameter(error, "error");
        FoldOperation.failWith(owner, error, callback.toResult());
        FoldOperation.completeFold(owner, fold, callback);
    }
}
