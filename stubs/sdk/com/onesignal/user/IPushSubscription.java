// Stand-in for OneSignal's push subscription: keeps whether the user opted in; no push service.
package com.onesignal.user;

public class IPushSubscription {
    private boolean optedIn = true;

    public void optIn() {
        optedIn = true;
    }

    public void optOut() {
        optedIn = false;
    }

    public boolean getOptedIn() {
        return optedIn;
    }
}
