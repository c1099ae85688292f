package app.init;

import java.util.Map;

/**
 * Holds a parameter map, a payload and a signature.
 */
public class EncodedConfig {
    public final Map parameters;
    public final byte[] payload;
    public final String signature;

    /**
     * The map and array are stored as passed, so later changes by the caller show through.
     */
    public EncodedConfig(Map parameters, byte[] payload, String signature) {
        this.parameters = parameters;
        this.payload = payload;
        this.signature = signature;
    }
}
