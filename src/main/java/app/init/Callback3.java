package app.init;

/**
 * Declares one callback that takes no arguments and returns nothing.
 */
public interface Callback3 {
    void run();
}
