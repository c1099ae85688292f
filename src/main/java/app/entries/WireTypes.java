/*
 * Names the two field kinds a Descriptor can carry.
 */
package app.entries;

/** The wire types of extension fields. */
public interface WireTypes {
    enum Kind {
        INT32,
        MESSAGE
    }
}
