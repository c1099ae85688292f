package com.zenvovel.ads.banner.modules

/**
 * Shows one kind of banner ad. A module class has a static canParse(AdResponse) and a public
 * constructor taking (Context, AdResponse, Listener).
 */
abstract class BaseBannerModule {

    /** Told by the module about its ad's life. */
    interface Listener

}
