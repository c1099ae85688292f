// Stand-in for InMobi's interstitial ad: a load makes it ready; show() displays nothing and uses it up.
// Extras, keywords and watermark are kept for the next request.
package com.inmobi.ads;

import java.util.Map;

public class InMobiInterstitial {
    private boolean ready;
    private Map extras;
    private String keywords;
    private WatermarkData watermarkData;

    public boolean isReady() {
        return ready;
    }

    public void load() {
        // Becomes ready at once and calls no listener. InMobi reports the load result to the ad's
        // event listener.
        ready = true;
    }

    public void load(byte[] markup) {
        ready = markup != null;
    }

    public void setExtras(Map extras) {
        this.extras = extras;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setWatermarkData(WatermarkData watermarkData) {
        this.watermarkData = watermarkData;
    }

    public void show() {
        ready = false;
    }
}
