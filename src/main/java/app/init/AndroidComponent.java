/*
 * Declares the one method through which implementers hand out an Android Context.
 */
package app.init;

import android.content.Context;

/** Hands out the application context. */
public interface AndroidComponent {
    Context getContext();
}
