package app.api;

import app.brand.BrandLogos;
import app.model.MovieListResponse;
import app.model2.ApiCredential;
import app.model2.ApiCredentialRecord;
import app.model2.MessageStatus;
import app.model2.SearchResponse;
import app.model.ShowPage;
import media.genre.GenreResponse;

import app.model.MoviesResponse;
import app.region.Country;
import language.Language;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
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
    Call<model.SearchResponse> getMultiSearch(@Query("api_key") String apiKey, @Query("language") String language,
                                        @Query("page") int page, @Query("query") String query);

    @GET("search/person")
    Call<model.SearchResponse> getPersonSearch(@Query("api_key") String apiKey, @Query("language") String language,
                                         @Query("page") int page, @Query("query") String query);

    @GET("search/tv")
    Call<model.SearchResponse> getTvShowSearch(@Query("api_key") String apiKey, @Query("language") String language,
                                         @Query("page") int page, @Query("query") String query);

    @GET("search/movie")
    Call<model.SearchResponse> getMoviesSearch(@Query("api_key") String apiKey, @Query("language") String language,
                                         @Query("page") int page, @Query("query") String query);

    /** The signed-in user's favourites, on the TMDB client or the panel; the key is the one of that server. */
    @GET("favorites")
    Call<SearchResponse> getFavorites(@Query("api_key") String apiKey, @Query("api_token") String apiToken,
                                      @Query("page") int page, @Query("per_page") int perPage, @Query("type") String type);

    @POST("favorites/add")
    Call<MessageStatus> addFavorite(@Body ApiCredential credential, @Query("api_key") String apiKey);

    @POST("favorites/remove")
    Call<MessageStatus> removeFavorite(@Body ApiCredentialRecord credential, @Query("api_key") String apiKey);
    @GET("discover/movie")
    Call<MovieListResponse> getTopRatedMovies(@Query("api_key") String apiKey, @Query("language") String language, @Query("page") int page,
                                              @Query("sort_by") String sortBy, @Query("vote_count.gte") int minVoteCount);

    @GET("movie/{movie_id}/images")
    Call<BrandLogos> getMovieImages(@Path("movie_id") int movieId, @Query("api_key") String apiKey);

    @GET("discover/tv")
    Call<ShowPage> getPopularTVShows(@Query("api_key") String apiKey, @Query("language") String language,
                                     @Query("page") int page, @Query("sort_by") String sortBy);

    @GET("discover/tv")
    Call<ShowPage> getTopRatedTVShows(@Query("api_key") String apiKey, @Query("language") String language, @Query("page") int page,
                                      @Query("sort_by") String sortBy, @Query("vote_count.gte") int minVoteCount);

    @GET("discover/tv")
    Call<ShowPage> getShowsByGenre(@Query("api_key") String apiKey, @Query("language") String language, @Query("sort_by") String sortBy,
                                   @Query("with_genres") int genreId, @Query("watch_region") String region, @Query("page") int page);

    @GET("genre/tv/list")
    Call<GenreResponse> getTVGenresList(@Query("api_key") String apiKey, @Query("language") String language);

    @GET("configuration/languages")
    Call<List<Language>> getLanguagesList(@Query("api_key") String apiKey);

    @GET("configuration/countries")
    Call<List<Country>> getRegionsList(@Query("api_key") String apiKey);

    @GET("watch/providers/tv")
    Call<MoviesResponse> getTvShowsProviders(@Query("api_key") String apiKey, @Query("language") String language,
                                             @Query("watch_region") String region);

    @GET("discover/tv")
    Call<ShowPage> getTvShowsFilterBy(@QueryMap Map<String, String> query);
}
