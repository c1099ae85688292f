package app.auth;

/** Image address prefixes for TMDB-style paths such as "/abc.jpg". */
public class ImageUrls {
    public static final String IMAGE_HOST = "https://image.tmdb.org/t/p/";
    public static String baseUrl;
    public static String BASE_URL;
    public static String IMAGE_BASE_URL;
    public static String POSTER_BASE_URL;
    public static String BACKDROP_BASE_URL;
    public static String posterBaseUrl;
    public static String backdropBaseUrl;
    public static boolean ready;

    public static void load() {
        baseUrl = IMAGE_HOST + "w500";
        BASE_URL = baseUrl;
        IMAGE_BASE_URL = baseUrl;
        POSTER_BASE_URL = IMAGE_HOST + "w342";
        BACKDROP_BASE_URL = IMAGE_HOST + "w780";
        posterBaseUrl = POSTER_BASE_URL;
        backdropBaseUrl = BACKDROP_BASE_URL;
        ready = true;
    }
}
