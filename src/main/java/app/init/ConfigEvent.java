package app.init;

/** An event of an ad impression that the config callback is told of. */
public class ConfigEvent {
}
