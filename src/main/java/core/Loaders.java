/*
 * Groups one empty marker type, Loader, that other code refers to as Loaders.Loader.
 */
package core;

/** Holds the Loader type that AppSettings keeps: a loader. */
public interface Loaders {
    interface Loader {
    }
}
