package app.init;

/** The config a cache provider hands out. */
public class ProviderConfig {
}
