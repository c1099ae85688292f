/*
 * Lists the four states an ad moves between; ConfigCallbackImpl starts in IDLE.
 */
package app.init;

/** Where an ad stands: nothing asked, asked, ready to show, showing. */
public enum ConfigState {
    IDLE, LOADING, READY, SHOWING
}
