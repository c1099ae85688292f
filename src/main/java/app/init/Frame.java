/*
 * Holds seven values that are fixed at construction and never change. The overlay and the tag are
 * plain Objects, so no type is enforced on them, and ratio is a float with no range check. The
 * nested Listener declares no methods, so any class can implement it.
 */
package app.init;

import kotlinx.coroutines.CoroutineDispatcher;

/** A video frame: its host, listener, aspect ratio, environment and the dispatcher it draws on. */
public final class Frame {
    public final FrameHost host;
    public final Listener listener;
    public final float ratio;
    public final Object overlay;
    public final Environment environment;
    public final CoroutineDispatcher dispatcher;
    public final Object tag;

    public Frame(FrameHost host, Listener listener, float ratio, Object overlay, Environment environment, CoroutineDispatcher dispatcher, Object tag) {
        this.host = host;
        this.listener = listener;
        this.ratio = ratio;
        this.overlay = overlay;
        this.environment = environment;
        this.dispatcher = dispatcher;
        this.tag = tag;
    }

    /** Told about the frame's changes. */
    public interface Listener {
    }
}
