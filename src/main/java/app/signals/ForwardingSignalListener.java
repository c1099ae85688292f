/*
 * Turns signal report events into calls on an ErrorReporter and a CollectionCallback. Each report
 * or failure goes to the reporter first, and then the callback is completed.
 */
package app.signals;

import callbacks.CollectionCallback;

public class ForwardingSignalListener implements SignalReportListener {
    public ErrorReporter errorReporter;
    public CollectionCallback callback;

    public ForwardingSignalListener(CollectionCallback callback, ErrorReporter reporter) {
        this(callback, null, reporter);
    }

    public ForwardingSignalListener(CollectionCallback callback, SignalOptions options, ErrorReporter reporter) {
        this.callback = callback;
        this.errorReporter = reporter;
    }

    @Override
    public void onReport(String key, String hint, Object value) {
        // The reporter sees the key and hint before complete() fires, so work started by the
        // callback comes after the report is recorded.
        errorReporter.reportSignal(key, hint);
        callback.complete();
    }

    @Override
    public void onFailure(String message) {
        // The failure follows the same order: record it, then complete.
        errorReporter.reportError(message);
        callback.complete();
    }
}
