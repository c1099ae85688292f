/*
 * Only nests the empty Marker interface and declares nothing of its own.
 */
package cn;

/** Holds the Marker type that diagnostics.Empties hands out. */
public interface Descriptor {
    interface Marker {
    }
}
