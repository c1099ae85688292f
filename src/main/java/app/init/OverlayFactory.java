package app.init;

import functions.Ternary;

import runtime.Checks;
import runtime.FunctionBase;

public final class OverlayFactory extends FunctionBase implements Ternary {
    public static final OverlayFactory INSTANCE = new OverlayFactory();

    public OverlayFactory() {
        super(3);
    }

    public final ItemStore create(Callback2 clbkActive, Timing.TimeSource vp, Host h) {
        Checks.checkParameterNotNull(vp, "vp");
        // clbkActive is not checked and may be null; h is checked but never passed on.
        Checks.checkParameterNotNull(h, "<anonymous parameter 2>");
        // 4 marks the third argument as defaulted; the trailing null is the default-constructor marker
        return new ItemStore(clbkActive, vp, null, 4, null);
    }

    /**
     * A mismatched argument type throws ClassCastException before create runs.
     */
    @Override
    public Object invoke(Object o, Object o1, Object o2) {
        return create((Callback2) o, (Timing.TimeSource) o1, (Host) o2);
    }
}
