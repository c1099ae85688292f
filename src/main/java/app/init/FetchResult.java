/*
 * Wraps a RequestContext in one final field that the constructor sets.
 */
package app.init;

/** The result of a fetch, for its request context. */
public final class FetchResult {
    public final RequestContext context;

    public FetchResult(RequestContext context) {
        this.context = context;
    }
}
