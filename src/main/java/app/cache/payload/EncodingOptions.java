/*
 * Carries encoding settings fixed at construction; the public final fields and the getters expose
 * the same values.
 */
package app.cache.payload;

import java.nio.charset.Charset;

public class EncodingOptions {

    public final Charset charset;

    public final int bufferSize;

    public final boolean strict;

    /**
     * Values are stored as passed, with no range or null checks.
     */
    public EncodingOptions(Charset charset, int bufferSize, boolean strict) {
        this.charset = charset;
        this.bufferSize = bufferSize;
        this.strict = strict;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public Charset getCharset() {
        return charset;
    }

    public boolean isStrict() {
        return strict;
    }
}
