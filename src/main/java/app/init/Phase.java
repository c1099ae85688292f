/*
 * Three phases; allPhases builds a new three-element array on each call.
 */
package app.init;

public enum Phase {
    FIRST,
    MIDDLE,
    THIRD;

    public static final Phase[] allPhases() {
        return new Phase[]{FIRST, MIDDLE, THIRD};
    }
}
