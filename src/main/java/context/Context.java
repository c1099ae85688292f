package context;

/** The context that an app.values.ContextHost gives. */
public interface Context {
}
