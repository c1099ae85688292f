package app.model;

import com.google.gson.annotations.SerializedName;

/** A watch provider (a streaming channel). */
public class Provider {
    @SerializedName("provider_id")
    private Integer providerId;
    @SerializedName("provider_name")
    private String providerName;

    public Integer getProviderId() {
        return providerId;
    }

    public String getProviderName() {
        return providerName;
    }
}
