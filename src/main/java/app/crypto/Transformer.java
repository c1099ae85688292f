package app.crypto;

/**
 * A keyed digest: init takes the key; transform returns the digest of the input so far and data.
 */
public interface Transformer {
    int size();
    void init(byte[] key);
    byte[] transform(byte[] data);
}
