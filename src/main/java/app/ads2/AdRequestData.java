/*
 * Pairs an extras map with a keywords string; the references are final, but the map itself stays
 * mutable.
 */
package app.ads2;

import java.util.HashMap;

/**
 * Container class which holds extras and keywords.
 */
public final class AdRequestData {
    public final String keywords;
    public final HashMap extras;

    public AdRequestData(HashMap extras, String keywords) {
        this.extras = extras;
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }

    public HashMap getExtras() {
        return extras;
    }
}
