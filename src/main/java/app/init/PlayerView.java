package app.init;

/** Shows a video player; its name is a log tag. */
public class PlayerView {
}
