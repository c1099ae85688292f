/*
 * Holds a single boxed Boolean constant whose value is false.
 */
package app.init;

public abstract class Flags {
    public static final Boolean FALSE_FLAG = false;
}
