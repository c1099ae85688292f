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

    public Integer getProviderId() {
        return providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public String getLogoPath() {
        return logoPath;
    }
}
