/*
 * Five-argument factory that builds a SurfaceHostView and passes it the frame and overlay
 * factories held by the Factories given at construction. The Environment argument must be non-null
 * but is never handed to the view.
 */
package app.init;

import android.content.Context;
import android.view.SurfaceView;

import functions.Quinary;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SurfaceViewFactory extends Lambda implements Quinary {
    public final Factories factories;

    public SurfaceViewFactory(Factories factories) {
        super(5);
        this.factories = factories;
    }

    /**
     * cfg is not null-checked, so it may be null; both factories are looked up from Factories on
     * every call.
     */
    public final SurfaceHostView create(Context cxt, SurfaceView s, Callback2 cfg, Host h, Environment environment) {
        Intrinsics.checkNotNullParameter(cxt, "cxt");
        Intrinsics.checkNotNullParameter(s, "s");
        Intrinsics.checkNotNullParameter(h, "h");
        Intrinsics.checkNotNullParameter(environment, "<anonymous parameter 4>");
        // No attribute set: the view is built in code.
        return new SurfaceHostView(
                cxt,
                null,
                this.factories.getFrameFactory(),
                s,
                cfg,
                h,
                Factories.getOverlayFactory(this.factories)
        );
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3, Object o4) {
        // Arguments are cast in order; a wrong type throws ClassCastException.
        return create((Context) o, (SurfaceView) o1, (Callback2) o2, (Host) o3, (Environment) o4);
    }
}
