/*
 * Zero-argument thunk that returns the shared OverlayFactory singleton typed as Ternary, giving
 * callers a three-argument builder.
 */
package app.init;

import functions.Ternary;
import functions.Thunk;
import kotlin.jvm.internal.Lambda;

public final class OverlayFactorySupplier extends Lambda implements Thunk {
    public static final OverlayFactorySupplier INSTANCE = new OverlayFactorySupplier();

    public OverlayFactorySupplier() {
        super(0);
    }

    @Override
    public final Ternary invoke() {
        return OverlayFactory.INSTANCE;
    }
}
