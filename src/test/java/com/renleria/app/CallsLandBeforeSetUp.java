/*
 * A Robolectric lifecycle plugin that holds up each test's setup, polling every 10 ms, until no
 * thread named like an OkHttp call thread has been seen for five polls in a row, or ten seconds
 * have passed.
 */
package com.renleria.app;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

/**
 * Robolectric calls this before it sets up each test. A request that the last test left in flight hands its callback to
 * the main looper when its answer comes; Robolectric runs the main looper while it sets the next test up, before that
 * test's application exists, and the stale callback fails that test there. This waits until no OkHttp call has been
 * running for a while, so that such callbacks are queued before Robolectric clears the looper.
 */
public class CallsLandBeforeSetUp implements TestEnvironmentLifecyclePlugin {
    @Override
    public void onSetupApplicationState() {
        // The deadline bounds the wait, so a call that never ends delays each setup by ten seconds
        // at most.
        long giveUp = System.currentTimeMillis() + 10_000;
        int quietPolls = 0;
        while (quietPolls < 5 && System.currentTimeMillis() < giveUp) {
            // OkHttp names the thread of a running call after the call's address, and a finished call starts the
            // next queued one before it gives the name back; five quiet polls outlast that hand-over.
            boolean running = Thread.getAllStackTraces().keySet().stream().anyMatch(thread -> thread.getName().startsWith("OkHttp http"));
            // Any running call resets the count, so the five quiet polls must come in a row.
            quietPolls = running ? 0 : quietPolls + 1;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and setup goes on without waiting further.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
