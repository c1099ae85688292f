/*
 * Adds each string of the list, in order, as an AdMob keyword to an otherwise default request; an
 * empty list gives a plain request.
 */
package adrequest;

import com.google.android.gms.ads.AdRequest;

import java.util.List;

/**
 * Builds the AdMob request of a slot from the slot's request data.
 */
public class AdSettings {

    public AdRequest buildRequest(List<String> requestData) {
        AdRequest.Builder builder = new AdRequest.Builder();
        for (String keyword : requestData) {
            builder.addKeyword(keyword);
        }
        return builder.build();
    }
}
