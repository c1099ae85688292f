/*
 * Provides one shared entry point whose methods each forward unchanged to a single
 * InitializerCore, adding only null checks on the arguments of initialize and configure; every
 * user of instance shares that core's state.
 */
package app.init;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

public final class Initializer {

    /**
     * Every method reads or changes this one core, so its state is shared by all users of the same
     * Initializer.
     */
    public final InitializerCore delegate = new InitializerCore();

    /**
     * Created when the class loads; the public constructor still allows separate instances, each
     * with its own core.
     */
    public static final Initializer instance = new Initializer();

    public Settings getSettings() {
        return delegate.getSettings();
    }

    public void initialize(Context context) {
        // Rejects a null context before it reaches the core.
        Intrinsics.checkNotNullParameter(context, "context");
        delegate.initialize(context);
    }

    public void configure(String appId, String appSignature) {
        Intrinsics.checkNotNullParameter(appId, "appId");
        // Both strings are checked before configure is forwarded, so a null argument leaves the
        // core unchanged.
        Intrinsics.checkNotNullParameter(appSignature, "appSignature");
        delegate.configure(appId, appSignature);
    }

    public String getAppId() {
        return delegate.getAppId();
    }

    public String getAppSignature() {
        return delegate.getAppSignature();
    }

    public SdkComponent getSdkComponent() {
        return delegate.getSdkComponent();
    }

    public Store getStore() {
        return delegate.getStore();
    }

    public Client getClient() {
        return delegate.getClient();
    }

    public boolean isReady() {
        return delegate.isReady();
    }

    public Tracker getTracker() {
        return delegate.getTracker();
    }

    public Provider getCache() {
        return delegate.getCache();
    }

    public Network getNetwork() {
        return delegate.getNetwork();
    }

    public TaskSource getTaskSource() {
        return delegate.getTaskSource();
    }

    public boolean isEnabled() {
        return delegate.isEnabled();
    }

    public Storage getStorage() {
        return delegate.getStorage();
    }
}
