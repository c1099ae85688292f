/*
 * Reports the current time as a new Date on every call.
 */
package app.init;

import java.util.Date;

/** Tells the time of a sync. */
public class SyncHelper {
    public Date getTime() {
        return new Date();
    }
}
