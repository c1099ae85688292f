/*
 * Zero-argument thunk that hands out the shared FrameFactory singleton instead of building a new
 * factory per call.
 */
package app.init;

import functions.Quaternary;
import functions.Thunk;
import kotlin.jvm.internal.Lambda;

public final class FrameFactorySupplier extends Lambda implements Thunk {
    public static final FrameFactorySupplier INSTANCE = new FrameFactorySupplier();

    public FrameFactorySupplier() {
        super(0);
    }

    @Override
    public final Quaternary invoke() {
        return FrameFactory.INSTANCE;
    }
}
