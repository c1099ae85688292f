package locator;

/** A handle that an app.values.ContextHost attaches. */
public interface Handle {
}
