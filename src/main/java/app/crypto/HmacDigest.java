/*
 * Computes a keyed MAC with a JCA algorithm chosen by name, collecting input in a 4096-byte buffer
 * that is fed into the Mac in 16-byte chunks. Callers call init with a key before appending data.
 * Then transform or doFinalExcluding feeds any buffered bytes in and finishes the MAC.
 */
package app.crypto;

import java.io.ByteArrayOutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacDigest implements Transformer {
    public Mac mac;
    public int macLength;
    public String algorithm;
    public ByteArrayOutputStream buffer;

    public HmacDigest(String algorithm) {
        this.algorithm = algorithm;
        this.buffer = new ByteArrayOutputStream(4096);

        try {
            mac = Mac.getInstance(algorithm);
            macLength = mac.getMacLength();
        } catch (NoSuchAlgorithmException e) {
            // An unknown algorithm name surfaces at construction as an unchecked RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public int size() {
        return macLength;
    }

    @Override
    public void init(byte[] key) {
        try {
            mac.init(new SecretKeySpec(key, algorithm));
        } catch (InvalidKeyException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public byte[] transform(byte[] data) {
        if (buffer.size() > 0) {
            updateInChunks(0);
        }

        // Any buffered bytes go in before the data passed here. After doFinal the Mac resets for
        // reuse with the same key.
        return mac.doFinal(data);
    }

    public byte[] doFinalExcluding(int excluded) {
        if (buffer.size() > 0) {
            // The last excluded bytes are never fed to the MAC, so they are left out of the tag.
            updateInChunks(excluded);
        }

        return mac.doFinal();
    }

    // Feeds the buffered bytes, minus the last `excluded` ones, to the MAC in 16-byte chunks, then clears the buffer.
    public final void updateInChunks(int excluded) {
        byte[] data = buffer.toByteArray();
        int length = data.length - excluded;
        int offset = 0;
        int chunkSize = 16;

        while (offset < length) {
            int remaining = length - offset;
            // With length 40, the chunks are 16, 16 and then 8.
            int currentChunk = offset + chunkSize > length ? remaining : chunkSize;
            mac.update(data, offset, currentChunk);
            offset += currentChunk;
        }

        buffer.reset();
    }

    public void appendToBuffer(byte[] data, int offset, int length) {
        try {
            // Feeding the buffer in before writing keeps it at or below 4096 bytes, unless a
            // single write is larger than that.
            if (buffer.size() + length > 4096) {
                updateInChunks(0);
            }
            buffer.write(data, offset, length);
        } catch (IllegalStateException e) {
            throw new RuntimeException(e);
        }
    }
}
