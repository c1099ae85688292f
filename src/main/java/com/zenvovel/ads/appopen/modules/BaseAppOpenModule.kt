package com.zenvovel.ads.appopen.modules

/**
 * Shows one kind of app open ad. A module class has a static canParse(AdResponse) and a public
 * constructor taking (Context, AdResponse, Listener).
 */
abstract class BaseAppOpenModule {

    /** Told by the module about its ad's life. */
    interface Listener

}
