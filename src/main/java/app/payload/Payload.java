package app.payload;

import og.Bullet;

public final class Payload {
    /**
     * Built from an empty builder, so its featureFlags is null.
     */
    public static final Payload DEFAULT_INSTANCE = new PayloadBuilder().build();

    public static PayloadBuilder newBuilder() {
        return new PayloadBuilder();
    }

    public final FeatureFlags featureFlags;

    public Payload(FeatureFlags builder) {
        this.featureFlags = builder;
    }

    public FeatureFlags getFeatureFlags() {
        return this.featureFlags;
    }

    public byte[] toByteArray() {
        return Bullet.encode(this);
    }

    public static final class PayloadBuilder {
        /**
         * Stays null unless set; build() passes it through unchanged.
         */
        public FeatureFlags featureFlags = null;

        public PayloadBuilder setFeatureFlags(FeatureFlags flags) {
            this.featureFlags = flags;
            return this;
        }

        public Payload build() {
            return new Payload(featureFlags);
        }
    }
}
