package app.init;

/** Loads the SDK config; its name is a log tag. */
public class ConfigLoader {
}
