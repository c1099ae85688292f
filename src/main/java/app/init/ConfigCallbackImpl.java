/*
 * Tracks an ad's lifecycle as a ConfigState. A request sets LOADING, a stored response sets READY,
 * and an impression or show sets SHOWING. An error, dismiss, close or hide returns the state to
 * IDLE. isReady is true only in READY, so it turns false once the ad is shown or reset. The held
 * response is kept after a reset and is replaced only by the next handleResponse.
 */
package app.init;

import app.status.StatusCodes.ConfigRequest;

import com.chartboost.sdk.view.CBImpressionActivity;

/** Follows an ad through its request, response, showing and closing. */
public final class ConfigCallbackImpl implements ConfigCallback {
    public final ContextHolder contextHolder;
    public final Object service;
    public final Tracker tracker;
    /**
     * Starts IDLE; no transition checks the current state, so any call can move it, for example
     * onShow straight from IDLE to SHOWING.
     */
    public ConfigState state = ConfigState.IDLE;
    public ConfigResponse response;

    public ConfigCallbackImpl(ContextHolder contextHolder, Object service, Tracker tracker) {
        this.contextHolder = contextHolder;
        this.service = service;
        this.tracker = tracker;
    }

    @Override
    public ConfigState getState() {
        return state;
    }

    @Override
    public boolean isReady() {
        return state == ConfigState.READY;
    }

    @Override
    public void handleRequest(ConfigRequest request) {
        state = ConfigState.LOADING;
    }

    @Override
    public void handleResponse(ConfigResponse response) {
        this.response = response;
        state = ConfigState.READY;
    }

    @Override
    public void handleEvent(ConfigEvent e) {
    }

    @Override
    public void handleImpression(ImpressionEvent e, CBImpressionActivity imp) {
        state = ConfigState.SHOWING;
    }

    @Override
    public void onError() {
        state = ConfigState.IDLE;
    }

    @Override
    public void onShow() {
        state = ConfigState.SHOWING;
    }

    @Override
    public void onDismiss() {
        state = ConfigState.IDLE;
    }

    @Override
    public void onClose() {
        state = ConfigState.IDLE;
    }

    @Override
    public void onHide() {
        state = ConfigState.IDLE;
    }

    @Override
    public void onClick() {
    }
}
