/*
 * A listener pair for a signal report: a key, hint and value on success, or a reason on failure.
 */
package app.signals;

public interface SignalReportListener {
    void onReport(String key, String hint, Object value);

    void onFailure(String reason);
}
