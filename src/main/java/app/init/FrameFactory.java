package app.init;

import app.locator.ServiceBase;
import functions.Quaternary;

import runtime.Checks;
import runtime.FunctionBase;

public final class FrameFactory extends FunctionBase implements Quaternary {
    public static final FrameFactory INSTANCE = new FrameFactory();

    public FrameFactory() {
        super(4);
    }

    public final Frame create(FrameHost va, Frame.Listener l, ServiceBase d, Environment environment) {
        Checks.checkParameterNotNull(va, "va");
        Checks.checkParameterNotNull(l, "l");
        // environment is not checked and may be null. Mask 76 is 4+8+64, bits 2, 3 and 6, matching
        // the 0.0F, null and null passed at those positions.
        Checks.checkParameterNotNull(d, "d");
        // 76 is the mask of defaulted arguments; the trailing null is the default-constructor marker
        return new Frame(va, l, 0.0F, null, environment, d, null, 76, null);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        return create((FrameHost) o, (Frame.Listener) o1, (ServiceBase) o2, (Environment) o3);
    }
}
