// Stand-in for Firebase's app object (Firebase is not served here): one default app per process.
package com.google.firebase;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    public static final String DEFAULT_APP_NAME = "[DEFAULT]";
    private static FirebaseApp defaultApp;
    private final Context context;
    private final Map<Class<?>, Object> components = new HashMap<>();

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            // Always builds the app and ignores any options. Firebase's initializeApp(Context)
            // reads the options from resources and returns null when they are missing.
            defaultApp = new FirebaseApp(context.getApplicationContext());
        }
        return defaultApp;
    }

    public static FirebaseApp getInstance(String name) {
        if (defaultApp == null || !DEFAULT_APP_NAME.equals(name)) {
            throw new IllegalStateException("FirebaseApp with name " + name + " doesn't exist.");
        }
        return defaultApp;
    }

    public String getName() {
        return DEFAULT_APP_NAME;
    }

    public Context getApplicationContext() {
        return context;
    }

    /** The app's component of that type; this stand-in registers none, so it is null. */
    public <T> T get(Class<T> type) {
        return type.cast(components.get(type));
    }
}
