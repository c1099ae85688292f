/*
 * Wraps the inherited buffer with a StampedLock. Emptiness, size and lookups by key and hash first
 * read without locking under an optimistic stamp, and repeat under a read lock only if a write
 * came in meanwhile. Both put operations hold the exclusive write lock around the delegated call.
 */
package app.hashing;

import java.util.Iterator;
import java.util.concurrent.locks.StampedLock;

public class OptimisticBuffer extends AbstractBuffer {
    /**
     * StampedLock is not reentrant, so a thread holding a stamp from readLockStamp that then calls
     * a put method here blocks itself.
     */
    public final StampedLock   lock = new StampedLock();

    public OptimisticBuffer(int cap) {
        super(cap);
    }

    @Override
    public boolean isEmpty() {
        // Try an optimistic read first; fall back to a read lock if a write intervened.
        long stamp = lock.tryOptimisticRead();
        boolean empty = buffer.isEmpty();
        // Validation fails if a write lock was taken since the stamp was issued, so the value just
        // read may be stale and is read again under a shared lock.
        if (!lock.validate(stamp)) {
            stamp = lock.readLock();
            try {
                empty = buffer.isEmpty();
            } finally {
                lock.unlockRead(stamp);
            }
        }
        return empty;
    }

    @Override
    public Iterator iterator() {
        return buffer.iterator();
    }

    @Override
    public int size() {
        long stamp = lock.tryOptimisticRead();
        int len = buffer.size();
        if (!lock.validate(stamp)) {
            stamp = lock.readLock();
            try {
                len = buffer.size();
            } finally {
                lock.unlockRead(stamp);
            }
        }
        return len;
    }

    @Override
    public void clear() {
        super.clear();
    }

    @Override
    public int length() {
        return buffer.size();
    }

    @Override
    public long readLockStamp() {
        // Writers block until this stamp is given back to releaseReadStamp, once.
        return lock.readLock();
    }

    @Override
    public void releaseReadStamp(long rs) {
        lock.unlockRead(rs);
    }

    @Override
    public HashNode putGuarded(Object arg, int hash, int div) {
        // Releasing in finally frees the lock even if the delegated put throws.
        long writeLockStamp = lock.writeLock();
        try {
            return buffer.putGuarded(arg, hash, div);
        } finally {
            lock.unlockWrite(writeLockStamp);
        }
    }

    @Override
    public HashNode putGuardedBy(Object what, int size, Registry.Creator by) {
        long writeLockStamp = lock.writeLock();
        try {
            return buffer.putGuardedBy(what, size, by);
        } finally {
            lock.unlockWrite(writeLockStamp);
        }
    }

    @Override
    public HashNode getAt(Object key, int hash) {
        long stamp = lock.tryOptimisticRead();
        // If validation below fails, this node is discarded and the lookup repeats under the read
        // lock.
        HashNode node = buffer.getAt(key, hash);
        if (!lock.validate(stamp)) {
            stamp = lock.readLock();
            try {
                node = buffer.getAt(key, hash);
            } finally {
                lock.unlockRead(stamp);
            }
        }
        return node;
    }
}
