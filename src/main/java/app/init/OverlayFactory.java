/*
 * Three-argument factory that builds a ProgressUpdater from a callback and a time source; the Host
 * argument must be non-null but is otherwise ignored.
 */
package app.init;

import functions.Ternary;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OverlayFactory extends Lambda implements Ternary {
    public static final OverlayFactory INSTANCE = new OverlayFactory();

    public OverlayFactory() {
        super(3);
    }

    /**
     * clbkActive is not null-checked, so it may be null.
     */
    public final ProgressUpdater create(Callback2 clbkActive, ProgressUpdates.TimeSource vp, Host h) {
        Intrinsics.checkNotNullParameter(vp, "vp");
        Intrinsics.checkNotNullParameter(h, "<anonymous parameter 2>");
        // The dispatcher is left at its default.
        return new ProgressUpdater(clbkActive, vp);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        // Arguments are cast in order; a wrong type throws ClassCastException.
        return create((Callback2) o, (ProgressUpdates.TimeSource) o1, (Host) o2);
    }
}
