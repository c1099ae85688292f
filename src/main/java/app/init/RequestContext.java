package app.init;

/** The context of a fetch request. */
public class RequestContext {
}
