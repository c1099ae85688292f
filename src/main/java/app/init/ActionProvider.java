/*
 * Wraps an SdkComponent as a zero-argument function that fetches its Action only when invoke runs.
 */
package app.init;

import functions.Thunk;
import kotlin.jvm.internal.Lambda;

public final class ActionProvider extends Lambda implements Thunk {

    public final SdkComponent resolver;

    public ActionProvider(SdkComponent resolver) {
        // Declares arity zero to the Lambda base.
        super(0);
        this.resolver = resolver;
    }

    @Override
    public final Action invoke() {
        return this.resolver.getAction();
    }

}
