/*
 * Groups one empty marker type, Clock, that other code refers to as Clocks.Clock.
 */
package core;

/** Holds the Clock type that AppSettings keeps: a clock. */
public interface Clocks {
    interface Clock {
    }
}
