package app.auth;

/**
 * The app's settings and flags. Defaults stand here; remote config overrides each field that has a
 * key of the same name (RemoteConfigService.applyConfig).
 */
public class ConstantTable {
    // Ad networks started by the Application
    public static boolean admobEnabled = false;
    public static boolean admobAltEnabled = false;
    public static boolean appLovinEnabled = false;
    public static boolean appLovinAltEnabled = false;
    public static boolean unityAdsEnabled = false;
    public static boolean zenvovelEnabled = false;
    public static boolean zenvovelAltEnabled = false;

    // Ad units
    public static String admobBannerId = "";
    public static String appLovinBannerId = "";
    public static String zenvovelBannerId = "";
    public static String unityBannerId = "Banner_Android";
    public static String admobAdUnitId = "";
    public static String appLovinAdUnitId = "";
    public static String zenvovelAdUnitId = "";
    public static String startAppId = "";

    // Servers
    public static String apiKey = "";
    public static String tmdbUrl = "";
    public static String panelUrl = "";
    public static boolean usePanelApi = false;
    public static boolean useCloudflareDns = false;
    /** DNS-over-HTTPS address used once the DNS is switched; Cloudflare's when empty. */
    public static String dnsServer = "";
    public static String userAgent = "Renleria-Android";

    // Accounts: TV and panel builds sign in to the panel (LoginActivity), other builds through Trakt
    public static boolean isTvBuild = false;
    public static boolean isPanelBuild = false;
    /** The server of the sign-up's firebaseLogin: the main (TMDB-style) client when set, else the panel when usePanelApi is. */
    public static boolean useMainClient = false;
    public static String traktUrl = "https://api.trakt.tv/";
    /** Keep only Trakt watchlist entries of the given TMDB ids. */
    public static boolean FILTER_ENABLED = false;
    /** When set, the page finder's and stream extractors' requests go to this address, path and query kept. */
    public static String extractorHostUrl = "";
    /** Address that YouTube video ids are appended to for their thumbnails (ImageUrls). */
    public static String thumbnailUrl = "https://img.youtube.com/vi/";
    /** Video keys are whole links (YouTube or other sites) rather than YouTube ids. */
    public static boolean customVideoLinks = false;
    /** Key that the panel API takes. */
    public static String panelApiKey = "";

    // Server favourites: on the TMDB client (panel mode) or on the panel (links mode); local when neither
    public static boolean isPanelModeEnabled = false;
    public static boolean isLinksModeEnabled = false;

    // Play: signed-in users get the server picker unless free mode is on; in direct-links mode the links
    // screen opens only after the links check has found links
    public static boolean isFreeMode = false;
    public static boolean isDirectLinks = false;

    // Banners and full-screen ads of the detail and list screens
    public static boolean admobBannerEnabled = false;
    public static boolean appLovinBannerEnabled = false;
    public static boolean zenvovelBannerEnabled = false;
    public static boolean unityBannerEnabled = false;
    public static boolean admobInterstitialEnabled = false;
    public static boolean startAppEnabled = false;
    public static boolean unityRewardedEnabled = false;
    public static boolean appLovinInterstitialEnabled = false;
    public static boolean zenvovelInterstitialEnabled = false;
    /** Address of the image server that the TMDB image paths are appended to (ImageUrls). */
    public static String imageUrl = "https://image.tmdb.org/t/p/";

    // Lists
    /** Comma-separated ids that the lists leave out while filterEnabled is set. */
    public static String ignoredIds = "";
    public static boolean filterEnabled = false;
    /** "Recently added" lists: newest releases first, or the panel's list when only latestFromOtherSource is on. */
    public static boolean latestByReleaseDate = false;
    public static boolean latestFromOtherSource = false;
    /** Discover's default list: popular movies (newest first) instead of today's trending. */
    public static boolean SHOW_POPULAR_FIRST = false;
    // TV browser: newest first by default, the sort list of TV builds, no upper air date while a year is chosen
    public static boolean newestFirst = false;
    public static boolean isTvMode = false;
    public static boolean USE_FIRST_AIR_YEAR = false;

    // Player choice of the addon streams: this app's player, the external player app (by this name), the device's apps
    public static boolean internalAllowed = true;
    public static boolean externalAllowed = true;
    public static boolean chooserAllowed = true;
    public static String externalPlayerOption = "VLC";

    // Stream servers of the links screen (ServerManager); with isApiEnabled only the API links are listed
    public static java.util.List<server.Server> defaultServers = new java.util.ArrayList<>();
    public static boolean isApiEnabled = false;

    // Addons
    /** The addon store's catalogue; the entries marked installed are installed by default (BackgroundAddonInstaller). */
    public static java.util.List<catalog.AddonEntry> addonEntries = new java.util.ArrayList<>();
}
