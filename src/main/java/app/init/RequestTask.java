/*
 * Runs one request on whatever thread executes this task, then hands the bookkeeping to
 * mainExecutor, which appends the request to the store.
 */
package app.init;

import android.os.Handler;

import java.util.concurrent.Executor;

/** Runs one request where it is executed, then records it on the main executor. */
public final class RequestTask implements Runnable {
    public final Executor mainExecutor;
    public final RequestStore store;
    public final CachePolicy cachePolicy;
    public final Settings settings;
    public final Handler handler;
    public final CBRequest request;
    public final RequestLogger logger;

    public RequestTask(Executor mainExecutor, RequestStore store, CachePolicy cachePolicy, Settings settings, Handler handler, CBRequest request, RequestLogger logger) {
        this.mainExecutor = mainExecutor;
        this.store = store;
        this.cachePolicy = cachePolicy;
        this.settings = settings;
        this.handler = handler;
        this.request = request;
        this.logger = logger;
    }

    @Override
    public void run() {
        request.execute();
        // Recording comes only after execute returns; if execute throws, the request never reaches
        // the store and nothing is posted to mainExecutor.
        mainExecutor.execute(() -> store.add(request));
    }
}
