/*
 * Builds and hands out the Retrofit and OkHttp clients used for TMDB, a configurable panel API,
 * Trakt, Stremio, IP geolocation and SuperEmbed. One static okHttpClient is shared. The static
 * initializer builds it after a DNS reachability check, and getClient, getPanelClient and
 * getTmdbClient each rebuild it with their own pinning and interceptors. Any service built
 * afterwards from that field gets whichever variant was created last. The TMDB and panel Retrofit
 * instances are cached in static fields until recreateClientWithCloudflare clears them, while
 * Trakt and Stremio get a fresh client on each call. Flags in ConstantTable decide the DNS mode,
 * certificate pinning and extra headers.
 */
package app.api;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.renleria.app.activities.LinksActivity;
import com.renleria.app.activities.SplashActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.auth.ConstantTable;
import app.json.GsonSetup;

import okhttp3.CertificatePinner;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    public static final String LOCATION_API = "http://ip-api.com/";
    public static final String SUPEREMBED = "https://getsuperembed.link/";
    /** How many times a callback re-sends a request that got an unsuccessful response. */
    public static final int MAX_RETRIES = 3;
    /**
     * Reassigned by every create and recreate method with no locking, so its configuration is
     * whatever was built most recently.
     */
    private static OkHttpClient okHttpClient;

    // SSL Certificate Pinning
    private static final String[] CERT_PINS = {
            "sha256/NPIMWkzcNG/MyZsVExrC6tdy5LTZzeeKg2UlnGG55UY=",
            "sha256/DxH4tt40L+eduF6szpY6TONlxhZhBd+pJ9wbHlQ2fuw=",
            "sha256/++MBgDH5WGvL9Bcn5Be30cRcL0f5O+NyoXuWtQdX1aI=",
            "sha256/KwccWaCgrnaw6tsrrSO61FgLacNgG2MMLq8GE6+oP5I="
    };

    // Create certificate pinner
    private static final CertificatePinner tmdbCertPinner = new CertificatePinner.Builder()
            .add("**.themoviedb.org", CERT_PINS)
            .build();

    /**
     * Single resolver holder, read each time a client is built; switching its DNS affects only
     * clients built after the switch.
     */
    private static TmdbDnsManager dnsManager = new TmdbDnsManager();
    /**
     * Shared by getClient and getTmdbClient; whichever runs first builds it, and both take their
     * base URL from getTmdbBaseUrl.
     */
    private static Retrofit retrofit = null;
    private static Retrofit panelRetrofit = null;

    static {
        // Runs once, when the class is first loaded, and can block that thread for up to 10
        // seconds during the DNS check.
        initializeOkHttpClient();
    }

    /**
     * Builds a new Retrofit on each call over plain HTTP, using whatever okHttpClient currently
     * holds; the pinner only checks TMDB hosts, so it has no effect here.
     */
    public static LocationApi getGeoApiService() {
        logDnsUsed();
        return new Retrofit.Builder()
                .baseUrl(LOCATION_API)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okHttpClient)
                .build()
                .create(LocationApi.class);
    }

    public static Retrofit getClient(Context context) {
        logDnsUsed();
        // The shared client is rebuilt even when a cached Retrofit is returned; that Retrofit
        // keeps the client it was built with, so the rebuild only reaches services that read the
        // field later.
        createOkHttpClient(context);
        if (retrofit == null) {
            String baseUrl = getBaseUrl();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }

    public static Retrofit getPanelClient(Context context) {
        logDnsUsed();
        // Same rebuild-then-cache pattern as getClient, but with the panel client and the panel
        // base URL.
        createPanelOkHttpClient(context);
        if (panelRetrofit == null) {
            String baseUrl = getPanelBaseUrl();
            panelRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return panelRetrofit;
    }

    public static Retrofit getStremioClient() {
        logDnsUsed();
        // Uses its own client with 30 second timeouts, leaving the shared field untouched.
        OkHttpClient customClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new StremioUrlInterceptor())
                .dns(dnsManager.getCurrentDns())
                .build();

        // Retrofit refuses to build without a base URL; this placeholder is used only by requests
        // that do not give an absolute URL.
        return new Retrofit.Builder()
                .baseUrl("https://dummy.base.url/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(customClient)
                .build();
    }

    public static StreamUrlApi getSuperEmbedUrl() {
        logDnsUsed();
        // Uses the Gson configured by GsonSetup, where the other services use the default Gson
        // converter.
        Gson gson = new GsonSetup().configure().create();
        return new Retrofit.Builder()
                .baseUrl(SUPEREMBED)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .client(okHttpClient)
                .build().create(StreamUrlApi.class);
    }

    public static TraktApi getTraktClient() {
        logDnsUsed();
        // Logs full request and response bodies, and appends the two sort headers to every Trakt
        // request.
        OkHttpClient traktClient = new OkHttpClient.Builder()
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .addInterceptor(chain -> {
                    Request originalRequest = chain.request();
                    Request modifiedRequest = originalRequest.newBuilder()
                            .addHeader("X-Sort-By", "added")
                            .addHeader("X-Sort-How", "asc")
                            .build();
                    return chain.proceed(modifiedRequest);
                })
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .dns(dnsManager.getCurrentDns())
                .build();

        return new Retrofit.Builder()
                .baseUrl(ConstantTable.traktUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(traktClient)
                .build().create(TraktApi.class);
    }

    public static Retrofit getTmdbClient(Context context) {
        logDnsUsed();
        // Always installs the TMDB pinner, whatever the DNS or panel flags say.
        createTmdbOkHttpClient(context);

        // If getClient already filled the shared cache, that instance is returned unchanged, along
        // with the client it was built with.
        if (retrofit == null) {
            String baseUrl = getTmdbBaseUrl();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(okHttpClient)
                    .build();
        }
        return retrofit;
    }
    /**
     * When Cloudflare is not already flagged, waits at most 10 seconds for the reachability check.
     * A negative result, a timeout or an exception switches the manager to Cloudflare DNS before
     * the client is built.
     */
    private static void initializeOkHttpClient() {
        if (!ConstantTable.useCloudflareDns) {
            try {
                var connectionCheck = dnsManager.checkTmdbConnectionAsync();
                boolean isConnected = connectionCheck.get(10, TimeUnit.SECONDS); // 10 sec timeout for init

                // The switch is also made when the manager already reports Cloudflare, so the
                // resolver it hands out matches that state.
                if (!isConnected || dnsManager.isUsingCloudflare()) {
                    dnsManager.switchToCloudflareDns();
                }
                createOkHttpClient();
            } catch (Exception e) {
                Log.e("ApiClient", "DNS check failed", e);
                dnsManager.switchToCloudflareDns();
                createOkHttpClient();
            }
        } else {
            createOkHttpClient();
        }

        if (okHttpClient == null) {
            createOkHttpClient();
        }
    }

    /**
     * Startup client. The pinner matches themoviedb.org and its subdomains at any depth, and it is
     * attached only while the Cloudflare flag is off.
     */
    private static void createOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .dns(dnsManager.getCurrentDns())
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .addNetworkInterceptor(new CacheInterceptor());

        // Add certificate pinning if not using Cloudflare
        if (!ConstantTable.useCloudflareDns) {
            builder.certificatePinner(tmdbCertPinner);
        }

        okHttpClient = builder.build();
    }

    /**
     * Panel variant: never pinned, and the header interceptor decides per request whether to add
     * the package headers.
     */
    private static void createPanelOkHttpClient(Context context) {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .dns(dnsManager.getCurrentDns())
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .addNetworkInterceptor(new CacheInterceptor())
                .addInterceptor(new PackageHeaderInterceptor(context));

        okHttpClient = clientBuilder.build();
    }

    /**
     * TMDB variant, always pinned.
     */
    private static void createTmdbOkHttpClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .dns(dnsManager.getCurrentDns())
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .addNetworkInterceptor(new CacheInterceptor());

        builder.certificatePinner(tmdbCertPinner);

        okHttpClient = builder.build();
    }

    private static String getBaseUrl() {
        return getTmdbBaseUrl();
    }

    public static String getTmdbBaseUrl() {
        // A null or empty tmdbUrl, or one not containing "https", falls back to the TMDB v3
        // default; a configured HTTPS URL is returned as is.
        if (ConstantTable.tmdbUrl != null && !ConstantTable.tmdbUrl.isEmpty() &&
                ConstantTable.tmdbUrl.contains("https")) {
            return ConstantTable.tmdbUrl;
        }
        return "https://api.themoviedb.org/3/";
    }

    private static String getPanelBaseUrl() {
        // Same acceptance test as getTmdbBaseUrl, applied to the configured panel URL.
        if (ConstantTable.panelUrl != null && !ConstantTable.panelUrl.isEmpty() &&
                ConstantTable.panelUrl.contains("https")) {
            return ConstantTable.panelUrl;
        }
        return "https://your-panel-fallback.com/api/";
    }

    private static void logDnsUsed() {
        dnsManager.getCurrentDns();
        dnsManager.getCloudflareDns();

        if (ConstantTable.useCloudflareDns) {
            return;
        }
        if (ConstantTable.usePanelApi) {
            String panelDnsUrl = ConstantTable.dnsServer;
            String triggerDnsUrl = ConstantTable.dnsServer;
        }
    }
    /**
     * Switches DNS unless already flagged, rebuilds the shared client and drops both cached
     * Retrofits, so the next getClient, getPanelClient or getTmdbClient call builds a new one.
     */
    public static void recreateClientWithCloudflare() {
        if (!ConstantTable.useCloudflareDns) {
            dnsManager.switchToCloudflareDns();
        }
        recreateOkHttpClient();
        retrofit = null;
        panelRetrofit = null;
    }

    /**
     * Builds only DNS, logging and optional pinning; CacheInterceptor is not added in this
     * variant.
     */
    private static void recreateOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .dns(dnsManager.getCurrentDns())
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY));

        if (!ConstantTable.useCloudflareDns) {
            builder.certificatePinner(tmdbCertPinner);
        }

        okHttpClient = builder.build();

        String activeDns = ConstantTable.dnsServer;
    }

    /**
     * Example: with useCloudflareDns false and usePanelApi true, no pinner is attached and
     * PackageHeaderInterceptor is added; with both flags false, it is the reverse.
     */
    private static void createOkHttpClient(Context context) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .dns(dnsManager.getCurrentDns())
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .addNetworkInterceptor(new CacheInterceptor());

        // Pin certificates only for plain TMDB access; panel/Cloudflare modes get the security headers instead
        if (!ConstantTable.useCloudflareDns && !ConstantTable.usePanelApi) {
            builder.certificatePinner(tmdbCertPinner);
        }

        if (ConstantTable.useCloudflareDns || ConstantTable.usePanelApi) {
            builder.addInterceptor(new PackageHeaderInterceptor(context));
        }

        okHttpClient = builder.build();
    }

    /**
     * Installed as a network interceptor, so it sees and rewrites the response that actually came
     * off the network. The private constructor limits construction to ApiClient.
     */
    public static class CacheInterceptor implements Interceptor {
        private static final String NO_STORE = "no-store";
        private static final String NO_CACHE = "no-cache";
        private static final String MUST_REVALIDATE = "must-revalidate";
        private static final String MAX_AGE_0 = "max-age=0";
        private static final int MAX_AGE_SECONDS = 360;

        private CacheInterceptor() {}

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();
            Request modifiedRequest = originalRequest;

            // Requests tagged with either activity ask for no-store, so those screens do not get a
            // stored response.
            Object tag = originalRequest.tag();
            if (tag instanceof LinksActivity || tag instanceof SplashActivity) {
                modifiedRequest = originalRequest.newBuilder().header("Cache-Control", NO_STORE).build();
            }

            Response response = chain.proceed(modifiedRequest);

            // Example: "no-cache, private" contains no-cache and becomes "public, max-age=360";
            // "max-age=600" passes unchanged, and a missing header is also replaced.
            String cacheControl = response.header("Cache-Control");
            if (cacheControl == null || cacheControl.contains(NO_STORE) || cacheControl.contains(NO_CACHE) ||
                    cacheControl.contains(MUST_REVALIDATE) || cacheControl.contains(MAX_AGE_0)) {

                return response.newBuilder()
                        .removeHeader("Pragma")
                        .header("Cache-Control", "public, max-age=" + MAX_AGE_SECONDS)
                        .build();
            }
            return response;
        }
    }

    /**
     * Adds the package name, version code and configured User-Agent to requests judged to go to
     * the panel.
     */
    public static class PackageHeaderInterceptor implements Interceptor {

        private final Context context;

        public PackageHeaderInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request originalRequest = chain.request();

            if (ConstantTable.useCloudflareDns || ConstantTable.usePanelApi) {

                // In Cloudflare mode every request counts as a panel request, whatever its host.
                boolean isPanelRequest = ConstantTable.useCloudflareDns;

                // Otherwise only requests whose host equals the configured panel URL's host
                // qualify; an unparsable URL or any exception leaves the flag false.
                if (!isPanelRequest && ConstantTable.usePanelApi && ConstantTable.panelUrl != null) {
                    try {
                        String requestHost = originalRequest.url().host();
                        HttpUrl configuredPanelUrl = HttpUrl.parse(ConstantTable.panelUrl);
                        if (configuredPanelUrl != null) {
                            isPanelRequest = requestHost.equals(configuredPanelUrl.host());
                        }
                    } catch (Exception e) {
                    }
                }

                if (isPanelRequest) {
                    try {
                        PackageManager pm = context.getPackageManager();
                        String packageName = context.getPackageName();
                        PackageInfo pInfo = pm.getPackageInfo(packageName, 0);

                        long versionCode;
                        // API 28 and above expose the long version code; older devices fall back
                        // to the int field.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            versionCode = pInfo.getLongVersionCode();
                        } else {
                            versionCode = pInfo.versionCode;
                        }

                        Request modifiedRequest = originalRequest.newBuilder()
                                .addHeader("X-Package-Name", packageName)
                                .addHeader("X-App-Version", String.valueOf(versionCode))
                                .addHeader("User-Agent", ConstantTable.userAgent)
                                .build();

                        return chain.proceed(modifiedRequest);

                    } catch (PackageManager.NameNotFoundException e) {
                        Log.e("ApiClient", "Failed to get package info for security headers", e);
                    }
                }
            }

            // Reached when neither flag is set, the host does not match, or the package lookup
            // failed.
            return chain.proceed(originalRequest);
        }
    }
}
