/*
 * Holds seven days expressed in seconds, 7 × 86400 = 604800, as an int.
 */
package app.init;

import java.util.concurrent.TimeUnit;

public interface TimeConstants {
    public static final int WEEK_IN_SECONDS = (int) TimeUnit.DAYS.toSeconds(7);
}
