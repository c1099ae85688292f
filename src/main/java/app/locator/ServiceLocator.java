package app.locator;

import qp.IoDispatcher;
import sp.MainDispatcher;
import sp.DefaultDispatcher;

/**
 * Hands out the shared coroutine dispatchers: Default, Main, IO and Unconfined.
 */
public final class ServiceLocator {

    public static final ServiceLocator INSTANCE = new ServiceLocator();
    
    // The Default dispatcher
    public static final ServiceBase defaultService = 
            DefaultDispatcher.SERVICE;
    
    // The Unconfined dispatcher
    public static final ServiceBase unconfinedService = 
            ServiceFactory.SERVICE;

    /** Returns the Default dispatcher. */
    public static final ServiceBase getDefault() {
        // Returns the value copied when this class was initialized, so a later change to
        // DefaultDispatcher.SERVICE is not seen here.
        return defaultService;
    }

    /** Returns the Main dispatcher. */
    public static final ServiceBase getMain() {
        // Read from MainDispatcher on every call rather than cached in a field.
        return MainDispatcher.SERVICE;
    }

    /** Returns the IO dispatcher, as a shared handle. */
    public static final ServiceHandle getIO() {
        return IoDispatcher.HANDLE;
    }

    /** Returns the Unconfined dispatcher. */
    public static final ServiceBase getUnconfined() {
        return unconfinedService;
    }
}
