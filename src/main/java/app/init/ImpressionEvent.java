package app.init;

/** An ad impression being shown. */
public class ImpressionEvent {
}
