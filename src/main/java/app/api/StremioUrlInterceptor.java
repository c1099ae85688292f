/*
 * Adds no headers and rewrites nothing: the request goes to chain.proceed exactly as it came.
 */
package app.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** Addon requests carry their full address (on a placeholder base), so they go out as they are. */
public class StremioUrlInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
