/*
 * Both fields are final, but the list is stored as passed and not copied, so later changes the
 * caller makes to it show through getRequestData.
 */
package adapi;

import java.util.List;

/**
 * One ad slot: its AdMob ad unit id and the data each of its requests carries (keywords).
 */
public class AdSlotConfig {

    private final String adUnitId;
    private final List<String> requestData;

    public AdSlotConfig(String adUnitId, List<String> requestData) {
        this.adUnitId = adUnitId;
        this.requestData = requestData;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public List<String> getRequestData() {
        return requestData;
    }
}
