/*
 * @Url replaces the base URL with each full address. getStreams returns a JsonElement, which
 * leaves the reply's shape to the caller.
 */
package app.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

/** Addon servers: each request carries the addon's full address (ApiClient.getStremioClient). */
public interface AddonApi {
    @GET
    Call<JsonObject> getAddonDetails(@Url String fullUrl);

    @GET
    Call<JsonElement> getStreams(@Url String fullUrl);
}
