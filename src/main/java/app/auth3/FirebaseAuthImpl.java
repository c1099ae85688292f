/*
 * A FirebaseAuth subclass built from an app, two providers and five executors; only the app
 * reaches the FirebaseAuth constructor, and nothing else is stored here.
 */
package app.auth3;

import com.google.firebase.FirebaseApp;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.inject.Provider;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

/** The FirebaseAuth that FirebaseAuthComponent builds for an app. */
public final class FirebaseAuthImpl extends FirebaseAuth {
    public FirebaseAuthImpl(FirebaseApp app, Provider userProvider, Provider tokenProvider, Executor blockingExecutor, Executor lightweightExecutor, Executor backgroundExecutor, ScheduledExecutorService scheduledExecutor, Executor uiExecutor) {
        super(app);
    }
}
