package app.locator;

import qp.IoDispatcher;
import sp.MainDispatcher;
import sp.DefaultDispatcher;

/**
 * Simple service locator for shared infrastructure services.
 */
public final class ServiceLocator {

    public static final ServiceLocator INSTANCE = new ServiceLocator();
    
    // Primary service
    public static final ServiceBase primaryService = 
            DefaultDispatcher.SERVICE;
    
    // Secondary service
    public static final ServiceBase secondaryService = 
            ServiceFactory.SERVICE;

    /** Returns the primary service. */
    public static final ServiceBase getPrimaryService() {
        // Returns the value copied when this class was initialized, so a later change to
        // DefaultDispatcher.SERVICE is not seen here.
        return primaryService;
    }

    /** Returns the auxiliary service. */
    public static final ServiceBase getAuxiliaryService() {
        // Read from MainDispatcher on every call rather than cached in a field.
        return MainDispatcher.SERVICE;
    }

    /** Returns the shared service handle. */
    public static final ServiceHandle getTertiaryService() {
        return IoDispatcher.HANDLE;
    }

    /** Returns the secondary service. */
    public static final ServiceBase getSecondaryService() {
        return secondaryService;
    }
}
