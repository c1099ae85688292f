/*
 * Builds the SDK's objects once from a context and then serves as every provider interface,
 * returning its own fields or itself. initialize must come before the getters: until then they
 * return null, and getPreferences throws because it reads through the stored context. configure
 * only records the app id and signature and may run before or after initialize. isReady needs both
 * values and a context.
 */
package app.init;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The SDK's parts, made when it is initialised, and the app id and signature it is configured with;
 * it is also the component that hands them to the providers.
 */
public final class InitializerCore implements Provider, TaskSource, SdkComponent, AndroidComponent, TrackerComponent, ContextSource {
    public Context context;
    public String appId;
    public String appSignature;
    public Settings settings;
    public Store store;
    public Client client;
    public Tracker tracker;
    public Network network;
    public Storage storage;
    public PanelHandler handler;
    public final ProviderConfig providerConfig = new ProviderConfig();
    public final Callback callback = new Callback();
    public final Action action = new Action();
    /**
     * One background thread shared with the panel handler, so the tasks given to it run one at a
     * time in the order they were submitted.
     */
    public final Executor executor = Executors.newSingleThreadExecutor();

    public void initialize(Context context) {
        // A second initialize is ignored, so the first context and the first set of objects stay
        // in place.
        if (this.context != null) {
            return;
        }
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // held.
        this.context = context.getApplicationContext();
        settings = new Settings(this.context);
        store = new Store();
        client = new Client();
        tracker = new Tracker();
        network = new Network();
        storage = new Storage();
        // Built last because it needs the settings' config and the shared executor.
        handler = new PanelHandler(this.context, settings.getConfig(), null, null, executor);
    }

    public void configure(String appId, String appSignature) {
        this.appId = appId;
        this.appSignature = appSignature;
    }

    /**
     * True once initialize has run; nothing ever clears the context.
     */
    public boolean isEnabled() {
        return context != null;
    }

    /** Initialised and configured. */
    public boolean isReady() {
        return isEnabled() && appId != null && appSignature != null;
    }

    public Settings getSettings() {
        return settings;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppSignature() {
        return appSignature;
    }

    public SdkComponent getSdkComponent() {
        return this;
    }

    public Store getStore() {
        return store;
    }

    public Client getClient() {
        return client;
    }

    @Override
    public Tracker getTracker() {
        return tracker;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("sdk_config", Context.MODE_PRIVATE);
    }

    @Override
    public Action getAction() {
        return action;
    }

    /**
     * getService, getRepository and getScheduler return the client, store and handler as plain
     * Objects under other names.
     */
    @Override
    public Object getService() {
        return client;
    }

    @Override
    public Object getRepository() {
        return store;
    }

    @Override
    public Object getScheduler() {
        return handler;
    }

    @Override
    public Executor getExecutor() {
        return executor;
    }

    public Provider getCache() {
        return this;
    }

    public Network getNetwork() {
        return network;
    }

    public TaskSource getTaskSource() {
        return this;
    }

    public Storage getStorage() {
        return storage;
    }

    @Override
    public ProviderConfig getConfig() {
        return providerConfig;
    }

    @Override
    public PanelHandler getHandler() {
        return handler;
    }

    @Override
    public Callback getCallback() {
        return callback;
    }
}
