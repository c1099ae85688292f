/*
 * Groups one empty marker type, Policy, that other code refers to as Retry.Policy.
 */
package core;

/** Holds the Policy type that AppSettings keeps: the retry policy. */
public interface Retry {
    interface Policy {
    }
}
