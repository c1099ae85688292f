package app.init;

/** An action that the SDK component hands out. */
public class Action {
}
