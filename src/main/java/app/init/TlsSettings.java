/*
 * Holds TLS settings in static fields exposed through static and instance getters. Each field
 * except enabled is final and fixed once the class initializes, so the instance getters return the
 * same values from any instance.
 */
package app.init;

import javax.net.ssl.X509TrustManager;

public final class TlsSettings {

    /**
     * The only non-final field, so it starts false and stays false until a caller assigns it.
     */
    public static boolean enabled;
    public static final String protocol = null;
    public static final X509TrustManager trustManager = null;
    public static final String hostname = null;
    public static final String keyAlias = null;
    public static final String cipherSuites = null;
    public static final TlsSettings INSTANCE = new TlsSettings();
    /**
     * Has no initializer, so the static block below must assign it exactly once.
     */
    public static final String prefix;

    static {
        prefix = "";
    }

    public static final String getProtocol() {
        return protocol;
    }

    // Accepts a value but does nothing with it.
    public static final void applyOption(String value) {
    }

    public static final String getPrefix() {
        return prefix;
    }

    // Accepts a value but does nothing with it.
    public static final void setProtocol(String value) {
    }

    // Accepts a value but does nothing with it.
    public static final void setHostname(String value) {
    }

    public static final X509TrustManager getTrustManager() {
        return trustManager;
    }

    /**
     * Reads a static field, so every instance, INSTANCE included, returns the same value.
     */
    public final String getCipherSuites() {
        return cipherSuites;
    }

    public final String getKeyAlias() {
        return keyAlias;
    }

    public final String getHostname() {
        return hostname;
    }

    public final boolean isEnabled() {
        return enabled;
    }
}
