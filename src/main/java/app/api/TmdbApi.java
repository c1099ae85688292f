package app.api;

import app.brand.BrandLogos;
import app.model.AccountTypeRequest;
import app.model.AccountTypeResponse;
import app.model.MovieListResponse;
import model.MovieDetails;
import model.TvShowDetails;
import models.ApiResponse;
import models.FirebaseLoginRequest;
import app.model.MoviesResponse;
import app.model.ShowPage;
import app.model2.ApiCredential;
import app.model2.ApiCredentialRecord;
import app.model2.MessageStatus;
import app.model2.SearchResponse;
import media.genre.GenreResponse;
import model.EpisodeLinks;
import model.TvSeasonDetails;
import model.TvShowCredits;
import model.VideoList;

import model.MovieCredits;
import model.PersonDetails;
import movie.MovieCastResponse;
import tvshow.PersonTvCredits;
import app.region.Country;
import language.Language;

import java.util.List;
import java.util.Map;

import app.feed.FeedItem;
import app.feed.HomeMenuItemsPage;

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

    /** Signs a Firebase user in to the app's API: the reply holds the API token and the user. */
    @POST("auth/firebase-login")
    Call<ApiResponse> firebaseLogin(@Body FirebaseLoginRequest request);

    /** Whether the account of an e-mail is a Firebase one (its password is reset by e-mail) or an admin-made one. */
    @POST("auth/check-account-type")
    Call<AccountTypeResponse> checkAccountType(@Body AccountTypeRequest request);

    /** The signed-in user's favourites, on the TMDB client or the panel; the key is the one of that server. */
    @GET("favorites")
    Call<SearchResponse> getFavorites(@Query("api_key") String apiKey, @Query("api_token") String apiToken,
                                      @Query("page") int page, @Query("per_page") int perPage, @Query("type") String type);

    @POST("favorites/add")
    Call<MessageStatus> addFavorite(@Body ApiCredential credential, @Query("api_key") String apiKey);

    @POST("favorites/remove")
    Call<MessageStatus> removeFavorite(@Body ApiCredentialRecord credential, @Query("api_key") String apiKey);

    @GET("tv/{tv_id}/images")
    Call<BrandLogos> getTVShowImages(@Path("tv_id") int tvId, @Query("api_key") String apiKey);

    @GET("tv/{tv_id}/credits")
    Call<TvShowCredits> getTVShowCredits(@Path("tv_id") int tvId, @Query("api_key") String apiKey, @Query("language") String language);

    @GET("tv/{tv_id}/videos")
    Call<VideoList> getTVShowVideos(@Path("tv_id") int tvId, @Query("api_key") String apiKey, @Query("language") String language);

    @GET("tv/{tv_id}/similar")
    Call<ShowPage> getSimilarTVShows(@Path("tv_id") int tvId, @Query("api_key") String apiKey, @Query("language") String language,
                                     @Query("page") int page);

    @GET("discover/movie")
    Call<MovieListResponse> getTopRatedMovies(@Query("api_key") String apiKey, @Query("language") String language, @Query("page") int page,
                                              @Query("sort_by") String sortBy, @Query("vote_count.gte") int minVoteCount);

    @GET("movie/{movie_id}")
    Call<MovieDetails> getMovieDetails(@Path("movie_id") int movieId, @Query("api_key") String apiKey, @Query("language") String language);

    @GET("movie/{movie_id}/credits")
    Call<MovieCredits> getMovieCredits(@Path("movie_id") int movieId, @Query("api_key") String apiKey, @Query("language") String language);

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
    @GET("tv/{tv_id}/season/{season_number}")
    Call<TvSeasonDetails> getTVShowSeasonEpisodes(@Path("tv_id") int tvId, @Path("season_number") int seasonNumber,
                                                  @Query("api_key") String apiKey, @Query("language") String language);

    /** The links found for one episode (a list, empty when there are none). */
    @GET("tv/{tv_id}/season/{season_number}/episode/{episode_number}/links")
    Call<EpisodeLinks> getEpisodeLinks(@Path("tv_id") int tvId, @Path("season_number") int seasonNumber,
                                       @Path("episode_number") int episodeNumber, @Query("api_key") String apiKey);
    @GET("tv/{id}")
    Call<TvShowDetails> getTVShowDetails(@Path("id") Integer id, @Query("api_key") String apiKey, @Query("language") String language);

    @GET("movie/{movie_id}/videos")
    Call<VideoList> getMovieVideos(@Path("movie_id") int movieId, @Query("api_key") String apiKey, @Query("language") String language);

    @GET("movie/{movie_id}/similar")
    Call<MovieListResponse> getSimilarMovies(@Path("movie_id") int movieId, @Query("api_key") String apiKey,
                                             @Query("language") String language, @Query("page") int page);

    @GET("person/{person_id}")
    Call<PersonDetails> getPersonDetails(@Path("person_id") int personId, @Query("api_key") String apiKey, @Query("language") String language);

    @GET("person/{person_id}/movie_credits")
    Call<MovieCastResponse> getMovieCastsOfPerson(@Path("person_id") int personId, @Query("api_key") String apiKey, @Query("language") String language);

    @GET("person/{person_id}/tv_credits")
    Call<PersonTvCredits> getTVCastsOfPerson(@Path("person_id") int personId, @Query("api_key") String apiKey, @Query("language") String language);

    @GET("movie/now_playing")
    Call<MovieListResponse> getNowShowingMovies(@Query("api_key") String apiKey, @Query("language") String language, @Query("page") int page);

    @GET("movie/upcoming")
    Call<MovieListResponse> getUpcomingMovies(@Query("api_key") String apiKey, @Query("language") String language, @Query("page") int page);

    @GET("discover/movie")
    Call<MovieListResponse> getMoviesByGenre(@Query("api_key") String apiKey, @Query("language") String language, @Query("sort_by") String sortBy,
                                             @Query("with_genres") int genreId, @Query("watch_region") String region, @Query("page") int page);

    @GET("discover/movie")
    Call<MovieListResponse> getMoviesByNetworks(@Query("api_key") String apiKey, @Query("language") String language, @Query("sort_by") String sortBy,
                                                @Query("with_watch_providers") int providerId, @Query("watch_region") String region, @Query("page") int page);

    @GET("watch/providers/movie")
    Call<MoviesResponse> getMoviesProviders(@Query("api_key") String apiKey, @Query("language") String language, @Query("watch_region") String region);

    @GET("configuration/languages")
    Call<List<Language>> getLanguagesList(@Query("api_key") String apiKey);

    @GET("configuration/countries")
    Call<List<Country>> getRegionsList(@Query("api_key") String apiKey);

    @GET("watch/providers/tv")
    Call<MoviesResponse> getTvShowsProviders(@Query("api_key") String apiKey, @Query("language") String language,
                                             @Query("watch_region") String region);

    @GET("discover/tv")
    Call<ShowPage> getTvShowsFilterBy(@QueryMap Map<String, String> query);
    @GET("tv/airing_today")
    Call<ShowPage> getAiringTodayTVShows(@Query("api_key") String apiKey, @Query("language") String language, @Query("page") int page);

    @GET("tv/on_the_air")
    Call<ShowPage> getOnTheAirTVShows(@Query("api_key") String apiKey, @Query("language") String language, @Query("page") int page);

    @GET("discover/tv")
    Call<ShowPage> getShowsByProviders(@Query("api_key") String apiKey, @Query("language") String language, @Query("sort_by") String sortBy,
                                       @Query("with_watch_providers") int providerId, @Query("watch_region") String region, @Query("page") int page);

    @GET("home-menu")
    Call<List<FeedItem>> getHomeMenu(@Query("api_key") String apiKey);

    @GET("home-menu/{slug}/items")
    Call<HomeMenuItemsPage> getHomeMenuItems(@Path("slug") String slug, @Query("api_key") String apiKey, @Query("page") int page);
}
