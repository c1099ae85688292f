/*
 * It has a single method, so a lambda or method reference can implement it.
 */
package adcontrol;

/**
 * An ad the app keeps for later; destroy() releases it.
 */
public interface AdController {

    void destroy();
}
