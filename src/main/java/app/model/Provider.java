/*
 * Gson fills id, name and logo path from the reply's snake_case keys; these stay null when a key
 * is missing.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/** A watch provider (streaming service) of TMDB's provider lists. */
public class Provider {
    @SerializedName("provider_id")
    private Integer providerId;
    @SerializedName("provider_name")
    private String providerName;
    @SerializedName("logo_path")
    private String logoPath;
    /**
     * serviceType and link carry no SerializedName, so Gson matches them by field name, and they
     * are the only fields with setters.
     */
    private String serviceType;
    private String link;

    public Integer getProviderId() {
        return providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
