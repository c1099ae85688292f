package app.init;

import kotlinx.coroutines.CoroutineDispatcher;
import functions.Quaternary;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FrameFactory extends Lambda implements Quaternary {
    public static final FrameFactory INSTANCE = new FrameFactory();

    public FrameFactory() {
        super(4);
    }

    public final Frame create(FrameHost va, Frame.Listener l, CoroutineDispatcher d, Environment environment) {
        Intrinsics.checkNotNullParameter(va, "va");
        Intrinsics.checkNotNullParameter(l, "l");
        // environment is not checked and may be null. The 0.0F, null and null are the defaults of
        // the third, fourth and seventh arguments.
        Intrinsics.checkNotNullParameter(d, "d");
        return new Frame(va, l, 0.0F, null, environment, d, null);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        return create((FrameHost) o, (Frame.Listener) o1, (CoroutineDispatcher) o2, (Environment) o3);
    }
}
