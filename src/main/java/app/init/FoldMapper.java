package app.init;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FoldMapper extends Lambda<Unit> implements Function1<FoldScope, Unit> {
    public final FoldOperation operation;
    public final SessionData   session;

    public FoldMapper(final FoldOperation operation, final SessionData session) {
        // Arity one, matching Function1; the Lambda base reports it.
        super(1);
        this.operation = operation;
        this.session = session;
    }

    @Override
    public Unit invoke(FoldScope scope) {
        foldValue(scope);
        return Unit.INSTANCE;
    }

    public final void foldValue(final FoldScope scope) {
        // A null receiver is rejected with an exception naming it, before any fold work.
        Intrinsics.checkNotNullParameter(scope, "$this$fold");
        FoldOperation.doFold(operation, scope, session);
        FoldOperation.attachErrors(operation, session);
    }
}
