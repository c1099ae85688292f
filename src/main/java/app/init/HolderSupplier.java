package app.init;

import functions.Thunk;
import runtime.FunctionBase;

/**
 * Every invoke call builds a fresh Holder rather than reusing one.
 */
public final class HolderSupplier extends FunctionBase implements Thunk {
    public static final HolderSupplier INSTANCE = new HolderSupplier();

    public HolderSupplier() {
        super(0);
    }

    @Override
    public final Holder invoke() {
        return new Holder();
    }
}
