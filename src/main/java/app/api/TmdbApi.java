package app.api;

import app.model.MovieListResponse;
import model.SearchResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Tag;

public interface TmdbApi {
    /** The tag marks the request for ApiClient's CacheInterceptor (a SplashActivity or LinksActivity). */
    @GET("discover/movie")
    Call<MovieListResponse> getPopularMovies(@Query("api_key") String apiKey, @Query("language") String language,
                                             @Query("page") int page, @Query("sort_by") String sortBy, @Tag Object tag);

    @GET("discover/movie")
    Call<MovieListResponse> getPopularMovies(@Query("api_key") String apiKey, @Query("language") String language,
                                             @Query("page") int page, @Query("sort_by") String sortBy);

    @GET("trending/movie/day")
    Call<MovieListResponse> getTodayTrending(@Query("api_key") String apiKey, @Query("language") String language);

    @GET("search/multi")
    Call<SearchResponse> getMultiSearch(@Query("api_key") String apiKey, @Query("language") String language,
                                        @Query("page") int page, @Query("query") String query);

    @GET("search/person")
    Call<SearchResponse> getPersonSearch(@Query("api_key") String apiKey, @Query("language") String language,
                                         @Query("page") int page, @Query("query") String query);

    @GET("search/tv")
    Call<SearchResponse> getTvShowSearch(@Query("api_key") String apiKey, @Query("language") String language,
                                         @Query("page") int page, @Query("query") String query);

    @GET("search/movie")
    Call<SearchResponse> getMoviesSearch(@Query("api_key") String apiKey, @Query("language") String language,
                                         @Query("page") int page, @Query("query") String query);
}
