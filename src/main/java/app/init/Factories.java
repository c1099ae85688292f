/*
 * Bundles a frame factory and an overlay factory in final fields. The frame factory is read
 * through an instance getter. The overlay factory is read through a static method that takes the
 * Factories object and throws NullPointerException when given null.
 */
package app.init;

import functions.Quaternary;
import functions.Ternary;

/** The factories of a video view's frame and overlay. */
public final class Factories {
    public final Quaternary frameFactory;
    public final Ternary overlayFactory;

    public Factories(Quaternary frameFactory, Ternary overlayFactory) {
        this.frameFactory = frameFactory;
        this.overlayFactory = overlayFactory;
    }

    public Quaternary getFrameFactory() {
        return frameFactory;
    }

    public static Ternary getOverlayFactory(Factories factories) {
        return factories.overlayFactory;
    }
}
