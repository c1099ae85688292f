package app.init;

/** A component that logs under its own name. */
public class TaggedComponent {
}
