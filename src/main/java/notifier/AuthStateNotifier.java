/*
 * The private constructor blocks instances; registerListener throws NullPointerException on null
 * and otherwise returns the same listener.
 */
package notifier;

import com.google.android.gms.common.internal.Preconditions;

/** Checks a listener before FirebaseAuth takes it on. */
public final class AuthStateNotifier {
    private AuthStateNotifier() {
    }

    public static Object registerListener(Object listener) {
        return Preconditions.checkNotNull(listener);
    }
}
