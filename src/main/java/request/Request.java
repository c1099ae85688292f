package request;

/** The request that an app.callback.Callback handles. */
public interface Request {
}
