/*
 * Gives each thread its own value. The supplier is called on that thread's first get, or on its
 * first get after remove, so the supplier may run once per thread.
 */
package pool;

import java.util.function.Supplier;

/** A thread-local value that each thread first takes from the supplier. */
public class SuppliedThreadLocal extends ThreadLocal {
    public final Supplier initial;

    public SuppliedThreadLocal(Supplier initial) {
        this.initial = initial;
    }

    @Override
    protected Object initialValue() {
        return initial.get();
    }
}
