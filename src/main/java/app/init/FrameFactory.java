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

    public final Frame create(FrameHost host, Frame.Listener listener, CoroutineDispatcher dispatcher, Environment environment) {
        Intrinsics.checkNotNullParameter(host, "va");
        Intrinsics.checkNotNullParameter(listener, "l");
        // environment is not checked and may be null. The 0.0F, null and null are the defaults of
        // the third, fourth and seventh arguments.
        Intrinsics.checkNotNullParameter(dispatcher, "d");
        return new Frame(host, listener, 0.0F, null, environment, dispatcher, null);
    }

    @Override
    public Object invoke(Object o, Object o1, Object o2, Object o3) {
        return create((FrameHost) o, (Frame.Listener) o1, (CoroutineDispatcher) o2, (Environment) o3);
    }
}
