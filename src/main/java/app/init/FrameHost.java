package app.init;

/** The host a video frame is drawn in. */
public class FrameHost {
}
