// Stand-in for Firebase Auth (the sign-in service is not run here): the app it belongs to, its
// ID-token listeners and its reCAPTCHA config, which names the app as site key and guards no provider.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzaht;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FirebaseAuth {
    private final FirebaseApp app;
    private final List<Object> idTokenListeners = new ArrayList<>();

    public FirebaseAuth(FirebaseApp app) {
        this.app = app;
    }

    public FirebaseApp getApp() {
        return app;
    }

    public Task<zzaht> getRecaptchaConfig(String provider) {
        Task<zzaht> task = new Task<>();
        task.complete(new zzaht(app.getName(), Collections.emptyList()), null);
        return task;
    }

    public void addIdTokenListener(Object listener) {
        idTokenListeners.add(listener);
    }
}
