/*
 * Declares the listener that receives a Season together with an int index.
 */
package app.home;

import model.Season;

/** Callbacks of the show screen: the season chosen in its selector or season sheet. */
public interface VideoPlayerCallbacks {
    interface OnVideoEventListener {
        void bindSeasonEntry(Season season, int index);
    }
}
