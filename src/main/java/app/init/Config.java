package app.init;

/** The SDK's config. */
public class Config {
}
