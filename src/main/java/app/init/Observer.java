/*
 * Lets a listener supply a handler that receives each new last-sync date.
 */
package app.init;

import java.util.Date;

/** Follows the SDK's last sync time through its handler. */
public interface Observer {
    Handler getHandler();

    interface Handler {
        void update(Date lastSync);
    }
}
