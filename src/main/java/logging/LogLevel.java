/*
 * The constants' declared order gives NONE, INTEGRATION and ALL the ordinals 0, 1 and 2.
 */
package logging;

/** How much the SDK logs. */
public enum LogLevel {
    NONE, INTEGRATION, ALL
}
