/*
 * Wraps one InMobiInterstitial and passes every call straight through to it. Callers set extras,
 * keywords and watermark data, then load by plain request or from markup bytes, check readiness,
 * and show the ad.
 */
package app.ads2;

import com.inmobi.ads.InMobiInterstitial;
import com.inmobi.ads.WatermarkData;

import java.util.Map;

public class InterstitialAdHolder {

    public final InMobiInterstitial interstitial;

    public InterstitialAdHolder(final InMobiInterstitial interstitial) {
        this.interstitial = interstitial;
    }

    /**
     * The readiness flag comes back as a boxed Boolean rather than a primitive.
     */
    public Boolean isAdReady() {
        return interstitial.isReady();
    }

    public void loadAd() {
        interstitial.load();
    }

    public void loadAdFromBytes(final byte[] markup) {
        interstitial.load(markup);
    }

    public void setExtras(final Map extras) {
        interstitial.setExtras(extras);
    }

    public void setKeywords(final String keywords) {
        interstitial.setKeywords(keywords);
    }

    public void setWatermarkData(final WatermarkData payload) {
        interstitial.setWatermarkData(payload);
    }

    public void showAd() {
        interstitial.show();
    }
}
