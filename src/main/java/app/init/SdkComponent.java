/*
 * Supplies shared dependencies: an action, an executor, and a service, repository and scheduler
 * typed only as Object.
 */
package app.init;

import java.util.concurrent.Executor;

/** The SDK's dependency component: it hands out the parts that the providers build on. */
public interface SdkComponent {
    Action getAction();

    Object getService();

    Object getRepository();

    Object getScheduler();

    Executor getExecutor();
}
