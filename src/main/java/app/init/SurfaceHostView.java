/*
 * Builds the frame around a given surface view: the constructor stores the factories, callback and
 * host as final fields, then adds the surface as this layout's child.
 */
package app.init;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import functions.Quaternary;
import functions.Ternary;

/** The view that hosts a video's surface, with the factories of its frame and overlay. */
public final class SurfaceHostView extends FrameLayout {
    public final Quaternary frameFactory;
    public final SurfaceView surfaceView;
    public final Callback2 callback;
    public final Host host;
    public final Ternary overlayFactory;

    public SurfaceHostView(Context context, AttributeSet attrs, Quaternary frameFactory, SurfaceView surfaceView, Callback2 callback, Host host, Ternary overlayFactory) {
        super(context, attrs);
        this.frameFactory = frameFactory;
        this.surfaceView = surfaceView;
        this.callback = callback;
        this.host = host;
        this.overlayFactory = overlayFactory;
        // addView throws IllegalStateException if surfaceView already has a parent, so each host
        // needs a surface view attached nowhere else; default params make it fill this frame.
        addView(surfaceView);
    }
}
