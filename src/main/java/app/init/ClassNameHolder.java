/*
 * Exposes the simple name of PlayerView as a constant, computed once when the class initializes.
 */
package app.init;

public abstract class ClassNameHolder {

    public static final String
        playerClassName = PlayerView.class.getSimpleName();

    public static final String getPlayerClassName() {
        return playerClassName;
    }
}
