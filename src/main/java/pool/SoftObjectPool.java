package pool;

import java.lang.ref.SoftReference;
import java.util.ArrayDeque;
import java.util.function.Supplier;

/**
 * Maintains a pool of reusable objects, organized per-thread and kept behind
 * soft references. If the JVM needs the heap back, the pooled elements may be
 * collected.
 */
public class SoftObjectPool {

    public final Supplier factory;
    public final ThreadLocal threadDeques;

    public SoftObjectPool(final Supplier factory) {
        this.factory = factory;

        final Supplier dequeFactory = () -> {
            ArrayDeque deque = new ArrayDeque<>();
            return new SoftReference(deque);
        };
        this.threadDeques = new SuppliedThreadLocal(dequeFactory);
    }

    /**
     * Returns this thread's most recently recycled element, or a new one from factory when none is
     * pooled.
     */
    public Object acquire() {
        ArrayDeque deque = currentDeque();
        if (!deque.isEmpty()) {
            return deque.pop();
        }
        return factory.get();
    }

    /**
     * A cleared reference is replaced with an empty deque, so pooled elements can vanish between
     * calls.
     */
    public ArrayDeque currentDeque() {
        ArrayDeque deque;
        SoftReference current = (SoftReference) threadDeques.get();
        deque = (ArrayDeque) current.get();

        // The soft reference was cleared; start a fresh deque for this thread.
        if (deque == null) {
            deque = new ArrayDeque();
            threadDeques.set(new SoftReference(deque));
        }
        return deque;
    }

    /**
     * Only this thread can reacquire the element. Beyond 12 it is dropped, and a null makes push
     * throw.
     */
    public void recycle(final Object element) {
        ArrayDeque buffers = currentDeque();
        // At most 12 elements are kept per thread.
        if (buffers.size() < 12) {
            buffers.push(element);
        }
    }
}
