/*
 * Static helpers that turn strings into UTF-8 bytes and back, plus a factory for reentrant locks;
 * the methods keep no shared state.
 */
package app.text;

import java.util.concurrent.locks.ReentrantLock;
import kotlin.text.Charsets;

public abstract class ByteStrings {
    /**
     * Uses UTF-8 rather than the platform default charset, matching the decoding in fromBytes.
     */
    public static final byte[] toBytes(@org.jetbrains.annotations.NotNull java.lang.String $this$toBytes) { return $this$toBytes.getBytes(Charsets.UTF_8); }
    
    /**
     * Returns a new lock on each call, so callers never share one.
     */
    @org.jetbrains.annotations.NotNull
    public static final ReentrantLock newLock() { return new ReentrantLock(); }
    
    @org.jetbrains.annotations.NotNull
    public static final java.lang.String fromBytes(@org.jetbrains.annotations.NotNull byte[] $this$fromBytes) { return new java.lang.String($this$fromBytes, Charsets.UTF_8); }
}
