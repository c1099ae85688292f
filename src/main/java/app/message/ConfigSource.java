/*
 * Supplies an integer code and a string tag for copying.
 */
package app.message;

/** Gives the code and tag that a TaggedMessage copies. */
public interface ConfigSource {
    int getCode();

    String getTag();
}
