/*
 * Describes the Trakt calls the app makes, with request and reply shapes nested as Gson-mapped
 * classes. Sign-in follows the device flow: getDeviceCode gives a user code and an address to
 * show, and getDeviceToken is polled with the device code until an access token comes back. The
 * user calls take the authorization, API version and client id as explicit headers on every call;
 * this interface adds none.
 */
package app.api;

import java.util.List;
import java.util.Map;

import app.model.HistoryItem;
import com.google.gson.annotations.SerializedName;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/** Trakt's API (ApiClient.getTraktClient): the device sign-in, the user's profile and watchlist. */
public interface TraktApi {
    /** Starts a device sign-in; the body holds "client_id". */
    @POST("oauth/device/code")
    Call<DeviceCode> getDeviceCode(@Body Map<String, String> body);

    /** Polled until the user has entered the code on Trakt's site; the body holds "code", "client_id" and "client_secret". */
    @POST("oauth/device/token")
    Call<AccessToken> getDeviceToken(@Body Map<String, String> body);

    @GET("users/settings")
    Call<UserSettings> getUserSettings(@Header("Authorization") String authorization, @Header("trakt-api-version") String apiVersion,
                                       @Header("trakt-api-key") String clientId);

    @GET("sync/watchlist/movies")
    Call<List<HistoryItem>> getWatchlistMovies(@Header("Content-Type") String contentType, @Header("Authorization") String authorization,
                                               @Header("trakt-api-version") String apiVersion, @Header("trakt-api-key") String clientId);

    @GET("sync/watchlist/shows")
    Call<List<HistoryItem>> getWatchlistTVShows(@Header("Content-Type") String contentType, @Header("Authorization") String authorization,
                                                @Header("trakt-api-version") String apiVersion, @Header("trakt-api-key") String clientId);

    /**
     * Classes nested in an interface are implicitly public and static, so Gson builds them without
     * an outer instance.
     */
    class DeviceCode {
        @SerializedName("device_code")
        public String deviceCode;
        @SerializedName("user_code")
        public String userCode;
        @SerializedName("verification_url")
        public String verificationUrl;
        /** Seconds between two polls. */
        public int interval;
    }

    class AccessToken {
        @SerializedName("access_token")
        public String accessToken;
    }

    /**
     * Mirrors the nested JSON user.images.avatar.full. Gson leaves a level null when the reply
     * lacks it, so each step needs a null check.
     */
    class UserSettings {
        public User user;

        public static class User {
            public String username;
            public Images images;
        }

        public static class Images {
            public Image avatar;
        }

        public static class Image {
            public String full;
        }
    }
}
