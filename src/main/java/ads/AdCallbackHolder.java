/*
 * Holds one ad callback; each setCallback call replaces the previous one.
 */
package ads;

public abstract class AdCallbackHolder {

    public adapi.AdCallback callback;

    public void setCallback(adapi.AdCallback adCb) {
        this.callback = adCb ;
    }

}
