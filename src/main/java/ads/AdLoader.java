/*
 * Base for ad loaders: loadAd builds an AdRequest from the slot's request data through the request
 * builder, passes a non-null callback into the shared holder, then hands both to the subclass's
 * doLoad. A loaded ad can be kept through setAd.
 */
package ads;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public abstract class AdLoader {

    public Context context;

    public adapi.AdSlotConfig adSlot ;

    public adevent.AdListenerAdapter errorListener;

    public AdCallbackHolder adCallback;

    // 请求参数构建类
    public adrequest.AdSettings requestBuilder;

    public Object ad;

    public AdLoader(Context context, adapi.AdSlotConfig adSlot, adrequest.AdSettings builder, adevent.AdListenerAdapter errorListener) {
        this.context = context ;
        this.adSlot = adSlot ;
        this.requestBuilder = builder ;
        this.errorListener = errorListener ;
    }

    // 加载广告
    public void loadAd(adapi.AdCallback adCallback) {
        AdRequest request = requestBuilder.buildRequest(adSlot.getRequestData());
        if (null != adCallback) {
            // The constructor does not set the holder, so it must be assigned before a non-null
            // callback is passed, or this throws NullPointerException.
            this.adCallback.setCallback(adCallback);
        }
        doLoad(request, adCallback);
    }

    public abstract void doLoad(AdRequest ads, adapi.AdCallback adCallback);

    public void setAd(Object ad) {
        this.ad = ad;
    }
}
