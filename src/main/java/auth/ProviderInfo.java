/*
 * Declares one accessor that returns the provider id of this info.
 */
package auth;

/** One sign-in provider's view of a user. */
public interface ProviderInfo {
    String getProviderIdOfInfo();
}
