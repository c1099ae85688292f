package app.crypto;

/**
 * Input arrives through update; transform returns bytes for a key.
 */
public interface Transformer {
    int size();
    void update(byte[] txt);
    byte[] transform(byte[] key);
}
