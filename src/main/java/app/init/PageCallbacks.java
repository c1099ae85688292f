/*
 * Callbacks for a page to show, pause and dismiss, report progress, messages and status results,
 * attach to a Context, and track a session's binding, updates and closing.
 */
package app.init;

import android.content.Context;
import app.status.StatusCodes;

public interface PageCallbacks {
    void show();

    void setProgress(String msg, int videoProgress);

    void showMessage(String msg);

    void pause();

    void dismiss(String requestMessage);

    void handleResult(String requestMessage, String message, StatusCodes.StatusLevel status);

    void attach(Context c);

    void bindSession(SessionData data);

    void applyUpdate(SessionData data, StatusCodes.ConfigRequest config);

    void onSessionClosed(SessionData data);
}
