package app.api;

import java.util.List;

import app.model.HistoryItem;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

/** Trakt's API (ApiClient.getTraktClient): the signed-in user's watchlist. */
public interface TraktApi {
    @GET("sync/watchlist/movies")
    Call<List<HistoryItem>> getWatchlistMovies(@Header("Content-Type") String contentType, @Header("Authorization") String authorization,
                                               @Header("trakt-api-version") String apiVersion, @Header("trakt-api-key") String clientId);

    @GET("sync/watchlist/shows")
    Call<List<HistoryItem>> getWatchlistTVShows(@Header("Content-Type") String contentType, @Header("Authorization") String authorization,
                                                @Header("trakt-api-version") String apiVersion, @Header("trakt-api-key") String clientId);
}
