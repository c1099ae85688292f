package app.init;

/** The environment a video frame runs in. */
public class Environment {
}
