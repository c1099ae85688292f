package app.init;

import android.content.Context;
import android.view.SurfaceView;

import functions.Quinary;
import runtime.Checks;
import runtime.FunctionBase;

public final class SurfaceViewFactory extends FunctionBase implements Quinary {
    public final Factories factories;

    public SurfaceViewFactory(Factories factories) {
        this.factories = factories;
        super(5);
    }

    public final SurfaceHostView create(Context cxt, SurfaceView s, Callback2 cfg, Host h, Environment environment) {
        Checks.checkParameterNotNull(cxt, "cxt");
        Checks.checkParameterNotNull(s, "s");
        Checks.checkParameterNotNull(h, "h");
        // environment is checked for null but never passed on, while cfg is not checked and may
        // reach SurfaceHostView as null.
        Checks.checkParameterNotNull(environment, "<anonymous parameter 4>");
        // 2 marks the second argument as defaulted; the trailing null is the default-constructor marker
        return new SurfaceHostView(
                cxt,
                null,
                this.factories.getFrameFactory(),
                s,
                cfg,
                h,
                Factories.getOverlayFactory(this.factories),
                2,
                null
        );
    }

    /**
     * Casts each Object to its parameter type in order; a mismatched type throws
     * ClassCastException before create runs.
     */
    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3, Object o4) {
        return create((Context) o, (SurfaceView) o1, (Callback2) o2, (Host) o3, (Environment) o4);
    }
}
