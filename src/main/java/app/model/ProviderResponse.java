/*
 * Gson fills a map from region code to that region's providers; getCountryProviders looks up one
 * region.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Map;

/** TMDB's watch providers of one movie or show, by region. */
public class ProviderResponse {
    @SerializedName("results")
    private Map<String, CountryProviders> results;

    public CountryProviders getCountryProviders(String countryCode) {
        // Null when the reply had no results map or no entry for that code; for example, asking
        // for "US" when only "GB" is present gives null.
        return results == null ? null : results.get(countryCode);
    }

    /** One region's providers: its page link and the free, subscription, rent and buy lists. */
    public static class CountryProviders {
        private String link;
        private List<Provider> free;
        /**
         * flatrate is the subscription list; any of the four lists stays null when the reply omits
         * that offer type for the region.
         */
        private List<Provider> flatrate;
        private List<Provider> rent;
        private List<Provider> buy;

        public String getLink() {
            return link;
        }

        public List<Provider> getFree() {
            return free;
        }

        public List<Provider> getFlatrate() {
            return flatrate;
        }

        public List<Provider> getRent() {
            return rent;
        }

        public List<Provider> getBuy() {
            return buy;
        }
    }
}
