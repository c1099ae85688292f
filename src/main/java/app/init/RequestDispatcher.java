/*
 * Queues each request onto a background executor as a RequestTask. The dispatcher holds the
 * collaborators it receives at construction and forwards them to every task it creates.
 */
package app.init;

import android.os.Handler;

import java.util.concurrent.Executor;

public class RequestDispatcher {

    public final Executor backgroundExecutor;
    public final Executor mainExecutor;
    public final RequestStore requestStore;
    public final String tag;
    public final CachePolicy cachePolicy;
    public final Settings settings;
    public final Handler handler;
    public final RequestLogger logger;

    public RequestDispatcher(Executor mainExecutor,
                             RequestStore requestStore,
                             CachePolicy cachePolicy,
                             Settings settings,
                             Handler handler,
                             Executor backgroundExecutor,
                             RequestLogger logger) {

        this.backgroundExecutor = backgroundExecutor;
        this.mainExecutor = mainExecutor;
        this.requestStore = requestStore;
        this.cachePolicy = cachePolicy;
        this.settings = settings;
        this.handler = handler;

        // The tag is read from AppInfo once, here, rather than being passed in like the other
        // dependencies.
        tag = AppInfo.getInfo().getTag();
        this.logger = logger;
    }

    public String getTag() {
        return tag;
    }

    public void dispatch(CBRequest request) {
        // Each request is logged at warn level, with its description, before it is queued.
        AppLogger.warn("CBRequest", "Execute request: " + request.describe());

        // dispatch returns as soon as the task is queued. The request itself runs on
        // backgroundExecutor, and the task also receives mainExecutor, handler and logger.
        backgroundExecutor.execute(new RequestTask(mainExecutor,
                requestStore,
                cachePolicy,
                settings,
                handler,
                request,
                logger));

    }
}
