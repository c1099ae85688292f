package app.locator;

import qp.TaskRunner;
import sp.ConfigLoader;
import sp.ConfigSource;

/**
 * Simple service locator for shared infrastructure services.
 */
public final class ServiceLocator {

    public static final ServiceLocator INSTANCE = new ServiceLocator();
    
    // Primary service
    public static final ServiceBase primaryService = 
            ConfigSource.SERVICE;
    
    // Secondary service
    public static final ServiceBase secondaryService = 
            ServiceFactory.SERVICE;

    /** Returns the primary service. */
    public static final ServiceBase getPrimaryService() {
        // Returns the value copied when this class was initialized, so a later change to
        // ConfigSource.SERVICE is not seen here.
        return primaryService;
    }

    /** Returns the auxiliary service. */
    public static final ServiceBase getAuxiliaryService() {
        // Read from ConfigLoader on every call rather than cached in a field.
        return ConfigLoader.SERVICE;
    }

    /** Returns the shared service handle. */
    public static final ServiceHandle getTertiaryService() {
        return TaskRunner.HANDLE;
    }

    /** Returns the secondary service. */
    public static final ServiceBase getSecondaryService() {
        return secondaryService;
    }
}
