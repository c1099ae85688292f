package app.api;

import app.model.MovieListResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Tag;

public interface TmdbApi {
    /** The tag marks the request for ApiClient's CacheInterceptor (a SplashActivity or LinksActivity). */
    @GET("discover/movie")
    Call<MovieListResponse> getPopularMovies(@Query("api_key") String apiKey, @Query("language") String language,
                                             @Query("page") int page, @Query("sort_by") String sortBy, @Tag Object tag);
}
