/*
 * Zero-argument thunk that returns a new Holder on every invoke, reached through its singleton
 * INSTANCE.
 */
package app.init;

import functions.Thunk;
import kotlin.jvm.internal.Lambda;

public final class HolderSupplier extends Lambda implements Thunk {
    public static final HolderSupplier INSTANCE = new HolderSupplier();

    public HolderSupplier() {
        super(0);
    }

    @Override
    public final Holder invoke() {
        return new Holder();
    }
}
