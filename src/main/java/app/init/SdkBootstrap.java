/*
 * Runs a one-time startup that sets an initialized flag and then passes one context to a fixed
 * chain of registry, loader, settings, logging, tracking and sync setup calls, while a separate
 * method runs a verify step and a refresh.
 */
package app.init;

import android.content.Context;

public class SdkBootstrap{
  public boolean initialized;

  public void initialize(Context context) { // Initializes the services of the Chartboost ad SDK once.
    checkContext(context);

    if (!isInitialized()){
      // The flag is set before the setup calls run, so any later call skips the whole chain.
      setInitialized(true);
      Registry.getInstance().register(context);
      ModuleLoader.getLoader().load(context);
      Settings.apply(context);
      Logger.setup(context);
      Tracker.track(context);
      AppContextHolder.getInstance().setAppContext(context);
      SyncManager.getInstance().initialize(context);
    }
  }

  public boolean isInitialized() {
    return initialized;
  }

  public void setInitialized(boolean initialized) {
    this.initialized = initialized;
  }

  public final void checkContext(Context c) {
    Preconditions.checkNotNull(c, "Application Context cannot be null");
  }

  /**
   * Does not read the initialized flag.
   */
  public void startSdkServices(){
    Preconditions.verify();
    SyncManager.getInstance().refresh();
  }

  public String getSdkVersion() {
    return "1.4.9-Chartboost";
  }
}
