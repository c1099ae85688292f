/*
 * Callback contract that exposes a state and readiness flag, and receives config requests,
 * responses, events and impressions, plus error, show, dismiss, close, hide and click
 * notifications.
 */
package app.init;

import com.chartboost.sdk.view.CBImpressionActivity;
import app.status.StatusCodes.ConfigRequest;

public interface ConfigCallback {
	
	ConfigState getState();

	boolean isReady();

	void handleRequest(ConfigRequest request);

	void handleResponse(ConfigResponse response);

	void handleEvent(ConfigEvent e);

	void handleImpression(ImpressionEvent e, CBImpressionActivity imp);

    void onError();

    void onShow();

    void onDismiss();

    void onClose();

    void onHide();

    void onClick();
}
