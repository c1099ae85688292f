/*
 * Shares one application context across the process through a single holder instance that is
 * created eagerly.
 */
package app.init;

import android.content.Context;

public class AppContextHolder {

    public static AppContextHolder instance = new AppContextHolder();
    public Context appContext;

    public static AppContextHolder getInstance() {
        return instance;
    }

    public Context getAppContext() {
        return appContext;
    }

    public void setAppContext(Context context) {
        // A null argument clears the field; otherwise the application context, not the passed one,
        // is kept.
        this.appContext = context != null ? context.getApplicationContext() : null;
    }
}
