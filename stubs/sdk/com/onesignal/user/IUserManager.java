// Stand-in for OneSignal's user.
package com.onesignal.user;

public class IUserManager {
    private final IPushSubscription pushSubscription = new IPushSubscription();

    public IPushSubscription getPushSubscription() {
        return pushSubscription;
    }
}
