package app.init;

/** The callback a task source hands out. */
public class Callback {
}
