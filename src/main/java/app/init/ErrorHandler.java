package app.init;

import app.status.StatusCodes;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandler extends Lambda<Unit> implements Function2<FoldScope, StatusCodes, Unit> {
    public final FoldOperation operation;
    public final SessionData   session;

    public ErrorHandler(final FoldOperation operation, final SessionData session) {
        // Arity two, matching Function2.
        super(2);
        this.operation = operation;
        this.session = session;
    }

    @Override
    public Unit invoke(FoldScope scope, StatusCodes error) {
        foldError(scope, error);
        return Unit.INSTANCE;
    }

    public final void foldError(
            final FoldScope scope,
            final StatusCodes error) {
        // Both checks run before any call, so a null argument triggers neither failWith nor
        // completeFold.
        Intrinsics.checkNotNullParameter(scope, "$this$fold");
        Intrinsics.checkNotNullParameter(error, "error");
        // The session's result is taken here, before completeFold runs on the same session.
        FoldOperation.failWith(operation, error, session.toResult());
        FoldOperation.completeFold(operation, scope, session);
    }
}
