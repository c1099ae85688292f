/*
 * Holds a request's method and address in final fields; describe joins them with one space, so
 * method GET and uri /api give "GET /api".
 */
package app.init;

/** A request to the ad server: its method and address; execute does its work. */
public class CBRequest {
    public final String method;
    public final String uri;

    public CBRequest(String method, String uri) {
        this.method = method;
        this.uri = uri;
    }

    public String describe() {
        return method + " " + uri;
    }

    /** Runs the request; RequestDispatcher calls it off the main thread. */
    public void execute() {
    }
}
