package app.payload;

import app.model.LongPair;
import og.ProtoEncoder;

public final class Payload {
    /**
     * Built from an empty builder, so its featureFlags is null.
     */
    public static final Payload DEFAULT_INSTANCE = new PayloadBuilder().build();

    public static PayloadBuilder newBuilder() {
        return new PayloadBuilder();
    }

    public final LongPair featureFlags;

    public Payload(LongPair builder) {
        this.featureFlags = builder;
    }

    public LongPair getFeatureFlags() {
        return this.featureFlags;
    }

    public byte[] toByteArray() {
        return ProtoEncoder.encode(this);
    }

    public static final class PayloadBuilder {
        /**
         * Stays null unless set; build() passes it through unchanged.
         */
        public LongPair featureFlags = null;

        public PayloadBuilder setFeatureFlags(LongPair flags) {
            this.featureFlags = flags;
            return this;
        }

        public Payload build() {
            return new Payload(featureFlags);
        }
    }
}
