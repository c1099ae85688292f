/*
 * Holds one Class reference, fixed at construction and read through a public field.
 */
package codec;

/** The class that a codec describes. */
public class ClassInfo {
    public final Class<?> type;

    public ClassInfo(Class<?> type) {
        this.type = type;
    }
}
