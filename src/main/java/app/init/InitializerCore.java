package app.init;

import android.content.Context;

/** The SDK's parts, made when it is initialised, and the app id and signature it is configured with. */
public final class InitializerCore implements Provider, TaskSource {
    public Context context;
    public String appId;
    public String appSignature;
    public Settings settings;
    public RecaptchaClient logger;
    public Store store;
    public Client client;
    public Tracker tracker;
    public Network network;
    public Storage storage;
    public Handler2 handler;
    public final ProviderConfig providerConfig = new ProviderConfig();
    public final Callback callback = new Callback();

    public void initialize(Context context) {
        if (this.context != null) {
            return;
        }
        this.context = context.getApplicationContext();
        settings = new Settings(this.context);
        store = new Store();
        client = new Client();
        tracker = new Tracker();
        network = new Network();
        storage = new Storage();
        handler = new Handler2(this.context, settings.getConfig(), null, null, Runnable::run);
    }

    public void configure(String appId, String appSignature) {
        this.appId = appId;
        this.appSignature = appSignature;
    }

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

    public RecaptchaClient getLogger() {
        return logger;
    }

    public Store getStore() {
        return store;
    }

    public Client getClient() {
        return client;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public Provider getCache() {
        return this;
    }

    public Network getNetwork() {
        return network;
    }

    public TaskSource getCrypto() {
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
    public Handler2 getHandler() {
        return handler;
    }

    @Override
    public Callback getCallback() {
        return callback;
    }
}
