/*
 * Runnable that stores a Processor and settings, and calls the Processor with its enabled flag
 * when run.
 */
package app.init;

public class FlagRunner implements Runnable {
    public final Processor worker;
    public final boolean enabled;
    public final int priority;
    public final int retries;

    public FlagRunner(Processor processor, boolean enabled, int priority, int retries) {
        this.worker = processor;
        this.enabled = enabled;
        this.priority = priority;
        this.retries = retries;
    }

    @Override
    public void run() {
        // Each run passes the same flag fixed at construction.
        this.worker.process(this.enabled);
    }
}
