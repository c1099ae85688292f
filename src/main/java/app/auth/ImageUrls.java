/*
 * Builds image address prefixes from ConstantTable.imageUrl by appending a size segment, and
 * copies the thumbnail prefix from ConstantTable.thumbnailUrl; ready marks that load has run.
 */
package app.auth;

/** Image address prefixes for TMDB-style paths such as "/abc.jpg", and YouTube's thumbnails and videos. */
public class ImageUrls {
    public static final String VIDEO_URL_PREFIX = "https://www.youtube.com/watch?v=";
    public static final String THUMBNAIL_SUFFIX = "/hqdefault.jpg";
    /**
     * BASE_URL, IMAGE_BASE_URL and LOGO_BASE hold the same string as baseUrl. posterBaseUrl and
     * backdropBaseUrl mirror the upper-case poster and backdrop fields, and BASE mirrors the
     * backdrop.
     */
    public static String baseUrl;
    public static String BASE_URL;
    public static String IMAGE_BASE_URL;
    public static String POSTER_BASE_URL;
    public static String BACKDROP_BASE_URL;
    public static String BASE;
    public static String LOGO_BASE;
    public static String posterBaseUrl;
    public static String backdropBaseUrl;
    public static String THUMBNAIL_PREFIX;
    public static boolean ready;

    /** Runs at the start and again once the remote config has set ConstantTable.imageUrl and thumbnailUrl. */
    public static void load() {
        String host = ConstantTable.imageUrl;
        // For a host H, baseUrl is H + "w500", so a path "/abc.jpg" gives H + "w500/abc.jpg";
        // posters use "w342" and backdrops "w780" the same way.
        baseUrl = host + "w500";
        BASE_URL = baseUrl;
        IMAGE_BASE_URL = baseUrl;
        POSTER_BASE_URL = host + "w342";
        BACKDROP_BASE_URL = host + "w780";
        BASE = BACKDROP_BASE_URL;
        LOGO_BASE = baseUrl;
        posterBaseUrl = POSTER_BASE_URL;
        backdropBaseUrl = BACKDROP_BASE_URL;
        THUMBNAIL_PREFIX = ConstantTable.thumbnailUrl;
        ready = true;
    }
}
