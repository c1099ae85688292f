/*
 * Wraps a single final reference to a LongPair of storage metrics, built through PayloadBuilder
 * and turned into bytes by ProtoEncoder; a builder left unset gives a null reference.
 */
package app.payload;

import app.model.LongPair;
import og.ProtoEncoder;

public final class Payload {
    /**
     * Built from an empty builder, so its storageMetrics is null.
     */
    public static final Payload DEFAULT_INSTANCE = new PayloadBuilder().build();

    public static PayloadBuilder newBuilder() {
        return new PayloadBuilder();
    }

    public final LongPair storageMetrics;

    public Payload(LongPair storageMetrics) {
        this.storageMetrics = storageMetrics;
    }

    public LongPair getStorageMetrics() {
        return this.storageMetrics;
    }

    public byte[] toByteArray() {
        // Hands the whole Payload to ProtoEncoder, so storageMetrics may be null here.
        return ProtoEncoder.encode(this);
    }

    public static final class PayloadBuilder {
        public LongPair storageMetrics = null;

        public PayloadBuilder setStorageMetrics(LongPair storageMetrics) {
            this.storageMetrics = storageMetrics;
            return this;
        }

        public Payload build() {
            // Each call makes a new Payload holding the builder's current reference.
            return new Payload(storageMetrics);
        }
    }
}
