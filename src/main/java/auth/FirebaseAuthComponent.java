/*
 * Lazily builds and caches the app's FirebaseAuth under the key "default", using the app, the two
 * providers and the five executors passed to the constructor. getOrCreateAuth returns the cached
 * instance, or creates one, stores it, and then registers every queued listener with
 * AuthStateNotifier and the new instance. getAnyAuth only reads the map, and getInstance fetches
 * this component from the app's component registry.
 */
package auth;

import app.auth3.AuthInstanceHolder;
import app.auth3.FirebaseAuthImpl;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.inject.Provider;
import notifier.AuthStateNotifier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public class FirebaseAuthComponent implements AuthInstanceHolder {
    /**
     * Raw map: apart from a live "default" entry, getOrCreateAuth treats any entry as a
     * conflicting configuration.
     */
    public final ConcurrentHashMap instances = new ConcurrentHashMap<>();
    public final FirebaseApp app;
    public final Object instanceLock = new Object();
    public final Executor uiExecutor;
    /**
     * Read only while holding instanceLock; each listener is attached to the instance when it is
     * created.
     */
    public final List listeners = new ArrayList<>();
    public final Executor lightweightExecutor;
    public final Executor backgroundExecutor;
    public final ScheduledExecutorService scheduledExecutor;
    public final Executor blockingExecutor;
    public final Provider tokenProvider;
    public final Provider userProvider;

    public FirebaseAuthComponent(FirebaseApp firebaseApp, Provider userProvider, Provider tokenProvider, Executor blockingExecutor, Executor lightweightExecutor, Executor backgroundExecutor, ScheduledExecutorService scheduledExecutor, Executor uiExecutor) {
        this.app = firebaseApp;
        this.userProvider = userProvider;
        this.tokenProvider = tokenProvider;
        this.blockingExecutor = blockingExecutor;
        this.lightweightExecutor = lightweightExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.scheduledExecutor = scheduledExecutor;
        this.uiExecutor = uiExecutor;
    }

    public static FirebaseAuthComponent getInstance(FirebaseApp firebaseApp) {
        return firebaseApp.get(FirebaseAuthComponent.class);
    }

    /**
     * Takes no lock and returns whichever value the map iterator yields first, or null before any
     * instance exists.
     */
    public final FirebaseAuth getAnyAuth() {
        if (this.instances.isEmpty()) {
            return null;
        }
        Object next = this.instances.values().iterator().next();
        return (FirebaseAuth) next;
    }

    /**
     * Synchronized on this, so concurrent callers cannot each build an instance.
     */
    public final synchronized FirebaseAuth getOrCreateAuth() {
        FirebaseAuth auth;
        ConcurrentHashMap instanceMap = this.instances;
        if (instanceMap.containsKey("default")) {
            auth = (FirebaseAuth) instanceMap.get("default");
            if (auth != null) {
                return auth;
            }
            instanceMap.remove("default");
        }
        // Any other key still present means an instance exists under a different configuration.
        if (!instances.isEmpty()) {
            throw new IllegalStateException("FirebaseAuth instance has already been instantiated with different configuration.");
        }
        auth = new FirebaseAuthImpl(app, userProvider, tokenProvider, blockingExecutor, lightweightExecutor, backgroundExecutor, scheduledExecutor, uiExecutor);
        ConcurrentHashMap registeredInstances = this.instances;
        FirebaseAuth created = auth;
        // Stored before listeners are attached, so getAnyAuth can return it while that loop is
        // still running.
        registeredInstances.put("default", created);
        Preconditions.checkNotNull(created);
        // A separate monitor from this, guarding only the listener list.
        synchronized (this.instanceLock) {
            for (Object next : this.listeners) {
                AuthStateNotifier.registerListener(next);
                auth.addIdTokenListener(next);
            }
        }
        return created;
    }
}
