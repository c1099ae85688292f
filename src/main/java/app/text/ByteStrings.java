package app.text;

import java.util.concurrent.locks.ReentrantLock;
import kotlin.text.Charsets;
import org.jetbrains.annotations.NotNull;

public abstract class ByteStrings {
    /**
     * Always UTF-8, whatever the platform default; unpaired surrogates become '?' instead of
     * throwing.
     */
    public static final byte[] toBytes(@NotNull String string) { return string.getBytes(Charsets.UTF_8); }
    
    @NotNull
    public static final ReentrantLock newLock() { return new ReentrantLock(); }
    
    @NotNull
    public static final String fromBytes(@NotNull byte[] bytes) { return new String(bytes, Charsets.UTF_8); }
}
