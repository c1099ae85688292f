// Stand-in for the TMDB-style API, the addon servers (their manifests under /addons/<id>/), the app's panel API
// (under /panel/; its account routes also answer under the TMDB base, as ApiClient.getClient reaches them), Trakt
// (under /trakt/), the image hosts (/t/p/ and /vi/) and the Remote Config server: HTTPS on loopback (a certificate
// made by okhttp-tls, trusted by this JVM), answering from stubs/server/tmdb-data.json. Used by the tests and the
// start command.
package standin;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.HttpUrl;
import okio.Buffer;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public class StandInServer extends Dispatcher {
    public static final int PAGE_SIZE = 20;
    /** Results per page; a test may lower it to have several pages of a small data set. */
    public static volatile int pageSize = PAGE_SIZE;
    private static StandInServer instance;

    /** Every image (/t/p/<size>/<file>, and the thumbnails under /vi/) is this placeholder: a small solid PNG. */
    static final byte[] IMAGE = placeholderPng();

    public final MockWebServer server = new MockWebServer();
    public final JsonObject data;
    /** The config template that /remote-config serves; reset() fills it from the data file. */
    public final Map<String, String> remoteConfig = new LinkedHashMap<>();
    public final AtomicInteger remoteConfigRequests = new AtomicInteger();
    public volatile boolean remoteConfigDown;
    /** The app's accounts by e-mail: those of the data file's "panel" key, and each one firebaseLogin signs in. */
    public final Map<String, JsonObject> accounts = new LinkedHashMap<>();
    /** Server favourites by user token, in the order they were added (TMDB client and panel alike). */
    public final Map<String, List<JsonObject>> favorites = new LinkedHashMap<>();
    /** Trakt device sign-ins: user code to the token that the user's approval gives it (null until then). */
    public final Map<String, String> traktDevices = new LinkedHashMap<>();
    /** When not 0, every API request is answered with this status, as a failing server would. */
    public volatile int failStatus;
    /** When set, failStatus answers only the API requests whose path matches this pattern. */
    public volatile String failOnly;
    /** When set, firebaseLogin answers success with no data, as a server that lost it would. */
    public volatile boolean loginWithoutData;
    /** How many API requests each path got since the last reset. */
    public final Map<String, AtomicInteger> requestsByPath = new ConcurrentHashMap<>();

    public static synchronized StandInServer start() throws Exception {
        if (instance == null) {
            instance = new StandInServer();
        }
        instance.reset();
        // A JVM-wide setting: tests in another Robolectric sandbox (graphics mode) have their own instance
        System.setProperty(FirebaseRemoteConfig.TEMPLATE_URL_PROPERTY, instance.server.url("/remote-config").toString());
        return instance;
    }

    private StandInServer() throws Exception {
        try (FileReader reader = new FileReader("stubs/server/tmdb-data.json")) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server.useHttps(trustedCertificate().sslSocketFactory(), false);
        server.setDispatcher(this);
        server.start();
    }

    /** One certificate per JVM (kept in a system property), put in a trust store that the JVM uses. */
    private static HandshakeCertificates trustedCertificate() throws Exception {
        String pem = System.getProperty("standin.certificate");
        HeldCertificate certificate = pem != null ? HeldCertificate.decode(pem)
                : new HeldCertificate.Builder().addSubjectAlternativeName("localhost").build();
        if (pem == null) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            store.load(null, null);
            store.setCertificateEntry("stand-in", certificate.certificate());
            File file = File.createTempFile("stand-in-trust", ".p12");
            try (OutputStream out = new FileOutputStream(file)) {
                store.store(out, "changeit".toCharArray());
            }
            System.setProperty("javax.net.ssl.trustStore", file.getPath());
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit");
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            System.setProperty("standin.certificate", certificate.certificatePem() + certificate.privateKeyPkcs8Pem());
        }
        return new HandshakeCertificates.Builder().heldCertificate(certificate).build();
    }

    public void reset() {
        remoteConfig.clear();
        for (Map.Entry<String, JsonElement> entry : data.getAsJsonObject("remoteConfig").entrySet()) {
            remoteConfig.put(entry.getKey(), entry.getValue().getAsString());
        }
        remoteConfig.put("tmdbUrl", server.url("/3/").toString());
        remoteConfig.put("panelUrl", server.url("/panel/").toString());
        remoteConfig.put("traktUrl", server.url("/trakt/").toString());
        traktDevices.clear();
        accounts.clear();
        for (JsonElement account : data.getAsJsonObject("panel").getAsJsonArray("accounts")) {
            accounts.put(account.getAsJsonObject().get("email").getAsString(), account.getAsJsonObject().deepCopy());
        }
        favorites.clear();
        remoteConfig.put("imageUrl", server.url("/t/p/").toString());
        remoteConfig.put("thumbnailUrl", server.url("/vi/").toString());
        // The addon store's catalogue: each addon of the data file at its manifest's address here
        JsonArray addonEntries = new JsonArray();
        for (JsonElement addon : data.getAsJsonArray("addons")) {
            JsonObject entry = new JsonObject();
            entry.addProperty("url", server.url("/addons/" + addon.getAsJsonObject().get("id").getAsString() + "/manifest.json").toString());
            entry.add("installed", addon.getAsJsonObject().get("installed"));
            addonEntries.add(entry);
        }
        remoteConfig.put("addonEntries", addonEntries.toString());
        remoteConfigRequests.set(0);
        remoteConfigDown = false;
        failStatus = 0;
        failOnly = null;
        loginWithoutData = false;
        requestsByPath.clear();
        pageSize = PAGE_SIZE;
    }

    /** An addon server's manifest, of the data file's addon with this id. */
    private MockResponse addonManifest(String id) {
        for (JsonElement addon : data.getAsJsonArray("addons")) {
            if (addon.getAsJsonObject().get("id").getAsString().equals(id)) {
                return json(200, addon.getAsJsonObject().get("manifest").toString());
            }
        }
        return json(404, "{\"error\":\"No such addon\"}");
    }

    /** An addon server's streams of one title ("tt…" for a movie, "tt…:season:episode" for an episode), from the data file's addon; none when it lists none. */
    private MockResponse addonStreams(String id, String type, String videoId) {
        for (JsonElement addon : data.getAsJsonArray("addons")) {
            JsonObject streams = addon.getAsJsonObject().getAsJsonObject("streams");
            if (addon.getAsJsonObject().get("id").getAsString().equals(id)) {
                JsonObject body = new JsonObject();
                body.add("streams", streams != null && streams.has(type + "/" + videoId) ? streams.get(type + "/" + videoId) : new JsonArray());
                return json(200, body.toString());
            }
        }
        return json(404, "{\"error\":\"No such addon\"}");
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        if (url.encodedPath().equals("/remote-config")) {
            remoteConfigRequests.incrementAndGet();
            return remoteConfigDown ? new MockResponse().setResponseCode(503) : json(200, new Gson().toJson(remoteConfig));
        }
        if (url.encodedPath().startsWith("/t/p/") || url.encodedPath().startsWith("/vi/")) {
            // Every image path, whatever its size segment or file name, gets this same PNG with
            // status 200, unlike the image hosts, which serve each picture at the size asked for.
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(IMAGE));
        }
        requestsByPath.computeIfAbsent(url.encodedPath(), path -> new AtomicInteger()).incrementAndGet();
        if (failStatus != 0 && (failOnly == null || url.encodedPath().matches(failOnly))) {
            return json(failStatus, "{\"status_message\":\"Internal error.\"}");
        }
        if (url.encodedPath().startsWith("/trakt/")) {
            return trakt(url.encodedPath().substring("/trakt/".length()), request);
        }
        if (url.encodedPath().endsWith("/auth/firebase-login")) {
            return firebaseLogin(JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject());
        }
        if (url.encodedPath().endsWith("/auth/check-account-type")) {
            JsonObject account = accounts.get(JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject().get("email").getAsString());
            if (account == null) {
                return json(404, "{\"success\":false,\"message\":\"Account not found\"}");
            }
            JsonObject type = new JsonObject();
            type.addProperty("is_firebase_user", account.get("firebase").getAsBoolean());
            type.add("email", account.get("email"));
            JsonObject body = new JsonObject();
            body.addProperty("success", true);
            body.add("data", type);
            return json(200, body.toString());
        }
        if (url.encodedPath().matches("/addons/[^/]+/manifest.json")) {
            return addonManifest(url.pathSegments().get(1));
        }
        if (url.encodedPath().matches("/addons/[^/]+/stream/[^/]+/[^/]+\\.json")) {
            return addonStreams(url.pathSegments().get(1), url.pathSegments().get(3), url.pathSegments().get(4).replaceAll("\\.json$", ""));
        }
        boolean panel = url.encodedPath().startsWith("/panel/");
        String apiKey = panel ? data.getAsJsonObject("panel").get("apiKey").getAsString() : data.get("apiKey").getAsString();
        // Only the api_key query parameter is checked here, unlike TMDB, which also accepts a
        // bearer read access token in the Authorization header.
        if (!apiKey.equals(url.queryParameter("api_key"))) {
            return json(401, "{\"status_code\":7,\"status_message\":\"Invalid API key: You must be granted a valid key.\"}");
        }
        String path = url.encodedPath();
        if (path.equals("/3/discover/movie") || path.equals("/3/discover/tv")) {
            JsonArray items = data.getAsJsonArray(path.endsWith("movie") ? "movies" : "shows");
            return json(200, page(sorted(discovered(items, url), url.queryParameter("sort_by")), url.queryParameter("page")));
        }
        if (path.equals("/panel/discover/movie") || path.equals("/panel/discover/tv")) {
            JsonArray items = data.getAsJsonObject("panel").getAsJsonArray(path.endsWith("movie") ? "movies" : "shows");
            return json(200, page(sorted(items, url.queryParameter("sort_by")), url.queryParameter("page")));
        }
        if (path.equals("/3/tv/on_the_air") || path.equals("/3/tv/airing_today")) {
            // In production, and for airing today also airing on today's day of the week
            String today = java.time.LocalDate.now().getDayOfWeek().toString();
            JsonArray shows = new JsonArray();
            data.getAsJsonArray("shows").forEach(show -> {
                JsonObject item = show.getAsJsonObject();
                if (item.has("air_days") && (path.endsWith("on_the_air") || item.getAsJsonArray("air_days").contains(new JsonPrimitive(today)))) {
                    shows.add(item);
                }
            });
            return json(200, page(sorted(shows, "popularity.desc"), url.queryParameter("page")));
        }
        if (path.equals("/3/movie/now_playing") || path.equals("/3/movie/upcoming")) {
            // Released by today (newest first), or later (soonest first)
            boolean upcoming = path.endsWith("upcoming");
            String today = java.time.LocalDate.now().toString();
            JsonArray movies = new JsonArray();
            data.getAsJsonArray("movies").forEach(movie -> {
                // Every movie released by today counts as now playing, unlike TMDB, whose
                // now_playing list covers only a recent window of weeks.
                if (movie.getAsJsonObject().get("release_date").getAsString().compareTo(today) > 0 == upcoming) {
                    movies.add(movie);
                }
            });
            // The page has no "dates" object, unlike TMDB's now_playing and upcoming replies,
            // which carry the window's minimum and maximum.
            return json(200, page(sorted(movies, upcoming ? "release_date.asc" : "release_date.desc"), url.queryParameter("page")));
        }
        if (path.equals("/3/watch/providers/movie")) {
            JsonObject body = new JsonObject();
            // watch_region is ignored here, so every movie provider is listed, unlike TMDB, which
            // answers for the given region.
            body.add("results", data.get("movieProviders"));
            return json(200, body.toString());
        }
        if (path.equals("/3/configuration/languages") || path.equals("/3/configuration/countries")) {
            return json(200, data.get(path.endsWith("languages") ? "languages" : "countries").toString());
        }
        if (path.equals("/3/watch/providers/tv")) {
            String region = url.queryParameter("watch_region");
            JsonArray providers = new JsonArray();
            for (JsonElement provider : data.getAsJsonArray("providers")) {
                if (region == null || region.isEmpty() || provider.getAsJsonObject().getAsJsonArray("regions").contains(new JsonPrimitive(region))) {
                    providers.add(provider);
                }
            }
            JsonObject body = new JsonObject();
            body.add("results", providers);
            return json(200, body.toString());
        }
        if (path.matches("/3/(movie|tv)/\\d+/watch/providers")) {
            // A title's providers by region, from "watchProviders" under "movie/{id}" or "tv/{id}"
            JsonElement results = data.getAsJsonObject("watchProviders").get(url.pathSegments().get(1) + "/" + url.pathSegments().get(2));
            JsonObject body = new JsonObject();
            body.add("results", results != null ? results : new JsonObject());
            return json(200, body.toString());
        }
        if (path.equals("/3/genre/tv/list")) {
            JsonObject body = new JsonObject();
            body.add("genres", data.get("tvGenres"));
            return json(200, body.toString());
        }
        if (path.matches("/3/movie/\\d+/images")) {
            String id = url.pathSegments().get(2);
            JsonObject body = new JsonObject();
            body.addProperty("id", Integer.parseInt(id));
            JsonElement logos = data.getAsJsonObject("movieLogos").get(id);
            // Only id and logos are sent, unlike TMDB's images reply, which also carries backdrops
            // and posters.
            body.add("logos", logos != null ? logos : new JsonArray());
            return json(200, body.toString());
        }
        String route = path.substring(panel ? "/panel/".length() : "/3/".length());
        if (route.equals("home-menu") || route.matches("home-menu/[^/]+/items")) {
            // The panel's home-menu sections, or one page of a section's items with the section (without its items)
            JsonArray sections = new JsonArray();
            for (JsonElement element : data.getAsJsonObject("panel").getAsJsonArray("homeMenu")) {
                JsonObject section = element.getAsJsonObject().deepCopy();
                JsonArray items = section.remove("items").getAsJsonArray();
                if (route.equals("home-menu")) {
                    sections.add(section);
                } else if (route.equals("home-menu/" + section.get("slug").getAsString() + "/items")) {
                    List<JsonObject> ordered = new ArrayList<>();
                    items.forEach(item -> ordered.add(item.getAsJsonObject()));
                    JsonObject body = JsonParser.parseString(page(ordered, url.queryParameter("page"))).getAsJsonObject();
                    body.add("menu_metadata", section);
                    return json(200, body.toString());
                }
            }
            return route.equals("home-menu") ? json(200, sections.toString()) : json(404, "{\"success\":false,\"message\":\"Section not found\"}");
        }
        if (route.startsWith("favorites")) {
            return favorite(route, request, url);
        }
        if (path.equals("/3/trending/movie/day")) {
            // The time window is ignored: every movie is ranked by its popularity field, unlike
            // TMDB's trending list, which ranks by the day's trend.
            return json(200, page(sorted(data.getAsJsonArray("movies"), "popularity.desc"), url.queryParameter("page")));
        }
        if (path.startsWith("/3/search/")) {
            String type = path.substring("/3/search/".length());
            List<JsonObject> found = new ArrayList<>();
            // Multi search lists all matching movies, then shows, then people, each in data order,
            // unlike TMDB, which ranks the mixed results together.
            for (String[] kind : new String[][] {{"movie", "movies"}, {"tv", "shows"}, {"person", "people"}}) {
                if (type.equals("multi") || type.equals(kind[0])) {
                    for (JsonObject item : matching(data.getAsJsonArray(kind[1]), url.queryParameter("query"))) {
                        JsonObject result = item.deepCopy();
                        result.addProperty("media_type", kind[0]);
                        found.add(result);
                    }
                }
            }
            return json(200, page(found, url.queryParameter("page")));
        }
        if (path.startsWith("/3/tv/")) {
            return tv(url);
        }
        String[] parts = route.split("/");
        if (parts.length >= 2 && parts[0].equals("person") && parts[1].matches("\\d+")) {
            JsonObject person = find(data.getAsJsonArray("people"), Integer.parseInt(parts[1]));
            if (person != null) {
                return json(200, person(person, parts.length > 2 ? parts[2] : ""));
            }
        }
        if (parts.length >= 2 && parts[0].equals("movie") && parts[1].matches("\\d+")) {
            JsonObject movie = find(data.getAsJsonArray("movies"), Integer.parseInt(parts[1]));
            if (movie != null) {
                return json(200, movie(movie, parts.length > 2 ? parts[2] : "", url));
            }
        }
        return notFound();
    }

    /** The user on Trakt's site enters the code of a device sign-in, which gives it the token of a user of the data. */
    public synchronized void approveTraktDevice(String userCode, String token) {
        traktDevices.put(userCode, token);
    }

    /** Trakt: device sign-in (the device code is the user code here), the user's settings and watchlist by bearer token. */
    private synchronized MockResponse trakt(String path, RecordedRequest request) {
        if (path.equals("oauth/device/code")) {
            String userCode = "CODE" + (traktDevices.size() + 1);
            traktDevices.put(userCode, null);
            return json(200, "{\"device_code\":\"" + userCode + "\",\"user_code\":\"" + userCode
                    + "\",\"verification_url\":\"https://trakt.tv/activate\",\"expires_in\":600,\"interval\":1}");
        }
        if (path.equals("oauth/device/token")) {
            String code = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject().get("code").getAsString();
            String token = traktDevices.get(code);
            // Any code that isn't approved, unknown ones included, gets 400 here, unlike Trakt,
            // which answers 404 for an unknown code and also has replies for expired, denied and
            // reused codes; the token reply here also lacks the refresh token and expiry that
            // Trakt sends.
            return token == null ? json(400, "{}") : json(200, "{\"access_token\":\"" + token + "\",\"token_type\":\"bearer\"}");
        }
        // No trakt-api-key or trakt-api-version header is checked here, unlike Trakt, which
        // requires both on every call.
        String authorization = request.getHeader("Authorization");
        for (JsonElement element : data.getAsJsonObject("trakt").getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (!("Bearer " + user.get("token").getAsString()).equals(authorization)) {
                continue;
            }
            if (path.equals("users/settings")) {
                return json(200, "{\"user\":{\"username\":" + user.get("username") + ",\"images\":{\"avatar\":{\"full\":" + user.get("avatar") + "}}}}");
            }
            if (path.startsWith("sync/watchlist/")) {
                String type = path.endsWith("movies") ? "movie" : "show";
                JsonArray list = new JsonArray();
                user.getAsJsonArray("watchlist").forEach(item -> {
                    if (item.getAsJsonObject().get("type").getAsString().equals(type)) {
                        list.add(item);
                    }
                });
                return json(200, list.toString());
            }
        }
        return json(401, "{\"error\":\"invalid_grant\"}");
    }

    /** How many API requests this path got since the last reset. */
    public int requests(String path) {
        AtomicInteger count = requestsByPath.get(path);
        return count == null ? 0 : count.get();
    }

    /**
     * Signs in the Firebase user that the ID token names (its payload, base64url JSON, carries "email"): the
     * account is made on first sign-in and takes the request's name; the reply holds the account's API token.
     */
    private MockResponse firebaseLogin(JsonObject request) {
        if (loginWithoutData) {
            return json(200, "{\"success\":true}");
        }
        String[] token = request.has("id_token") ? request.get("id_token").getAsString().split("\\.") : new String[0];
        if (token.length < 2) {
            return json(401, "{\"success\":false,\"message\":\"Invalid Firebase token\"}");
        }
        String email = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(token[1]), StandardCharsets.UTF_8))
                .getAsJsonObject().get("email").getAsString();
        JsonObject account = accounts.get(email);
        if (account == null) {
            account = new JsonObject();
            account.addProperty("id", accounts.size() + 1);
            account.addProperty("email", email);
            account.addProperty("firebase", true);
            accounts.put(email, account);
        }
        if (request.has("name") && !request.get("name").isJsonNull()) {
            account.add("name", request.get("name"));
        }
        if (request.has("photo_url") && !request.get("photo_url").isJsonNull()) {
            account.add("profile_picture", request.get("photo_url"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("token", "panel-token-" + account.get("id").getAsInt());
        data.add("user", account);
        JsonObject body = new JsonObject();
        body.addProperty("success", true);
        body.add("data", data);
        return json(200, body.toString());
    }

    /** favorites (list by type, paged by per_page), favorites/add, favorites/remove; a user is known by the token. */
    private synchronized MockResponse favorite(String path, RecordedRequest request, HttpUrl url) {
        if (path.equals("favorites")) {
            String type = url.queryParameter("type");
            List<JsonObject> list = new ArrayList<>();
            favorites.getOrDefault(url.queryParameter("api_token"), new ArrayList<>()).stream()
                    .filter(item -> type == null || type.equals(item.get("type").getAsString())).forEach(list::add);
            int perPage = Integer.parseInt(url.queryParameter("per_page"));
            int page = Integer.parseInt(url.queryParameter("page"));
            JsonArray results = new JsonArray();
            list.stream().skip((long) (page - 1) * perPage).limit(perPage).forEach(results::add);
            if (!url.encodedPath().startsWith("/panel/")) {
                results = titled(results);
            }
            JsonObject body = new JsonObject();
            body.add("results", results);
            return json(200, body.toString());
        }
        JsonObject body = JsonParser.parseString(request.getBody().readUtf8()).getAsJsonObject();
        String token = body.get("api_token").getAsString();
        List<JsonObject> list = favorites.computeIfAbsent(token, t -> new ArrayList<>());
        list.removeIf(item -> item.get("id").equals(body.get("id")) && item.get("type").equals(body.get("type")));
        boolean adding = path.equals("favorites/add");
        if (adding) {
            JsonObject item = new JsonObject();
            item.add("id", body.get("id"));
            item.add("tmdb_id", body.get("id"));
            item.add("type", body.get("type"));
            list.add(item);
        }
        return json(200, "{\"favorited\":" + adding + ",\"message\":\"" + (adding ? "Added to" : "Removed from") + " favorites\"}");
    }

    /** The TMDB client's favourites carry each title's name, poster and date from the data; the panel's are bare ids. */
    private JsonArray titled(JsonArray favorites) {
        JsonArray titled = new JsonArray();
        for (JsonElement favorite : favorites) {
            JsonObject item = favorite.getAsJsonObject().deepCopy();
            boolean movie = item.get("type").getAsString().equals("movie");
            for (JsonElement element : data.getAsJsonArray(movie ? "movies" : "shows")) {
                JsonObject known = element.getAsJsonObject();
                if (known.get("id").equals(item.get("tmdb_id"))) {
                    for (String field : movie ? new String[]{"title", "poster_path", "release_date"} : new String[]{"name", "poster_path", "first_air_date"}) {
                        item.add(field, known.get(field));
                    }
                }
            }
            titled.add(item);
        }
        return titled;
    }

    /**
     * The items that pass discover's filters: with_genres (all of the ids, comma-separated), with_watch_providers
     * (one id), vote_count.gte, and for shows first_air_date_year, first_air_date.lte, with_origin_country and
     * with_original_language.
     */
    static JsonArray discovered(JsonArray items, HttpUrl url) {
        String genres = url.queryParameter("with_genres");
        String minVotes = url.queryParameter("vote_count.gte");
        String year = url.queryParameter("first_air_date_year");
        String airedBefore = url.queryParameter("first_air_date.lte");
        String country = url.queryParameter("with_origin_country");
        String language = url.queryParameter("with_original_language");
        String provider = url.queryParameter("with_watch_providers");
        JsonArray result = new JsonArray();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            boolean keep = minVotes == null || item.get("vote_count").getAsInt() >= Integer.parseInt(minVotes);
            String aired = item.has("first_air_date") ? item.get("first_air_date").getAsString() : "";
            keep &= year == null || aired.startsWith(year);
            keep &= airedBefore == null || aired.compareTo(airedBefore) <= 0;
            keep &= country == null || item.getAsJsonArray("origin_country").contains(new JsonPrimitive(country));
            keep &= language == null || language.equals(item.get("original_language").getAsString());
            // watch_region is not read here, so a provider filter matches whatever region the
            // provider serves, unlike TMDB, which applies with_watch_providers within the given
            // watch_region.
            keep &= provider == null || item.has("providers") && item.getAsJsonArray("providers").contains(new JsonPrimitive(Integer.parseInt(provider)));
            for (String genre : genres == null ? new String[0] : genres.split(",")) {
                keep &= item.getAsJsonArray("genre_ids").contains(new JsonPrimitive(Integer.parseInt(genre)));
            }
            if (keep) {
                result.add(item);
            }
        }
        return result;
    }

    private static MockResponse notFound() {
        return json(404, "{\"status_code\":34,\"status_message\":\"The resource you requested could not be found.\"}");
    }

    /**
     * /3/tv/{id}: the show of "shows" with its "showDetails" (seasons, episodes, cast, videos, logos) and its genres named from
     * "tvGenres"; under it credits, videos, images, similar (shows sharing a genre), season/{n} and season/{n}/episode/{e}/links.
     */
    private MockResponse tv(HttpUrl url) {
        List<String> path = url.pathSegments();
        JsonObject show = null;
        for (JsonElement item : data.getAsJsonArray("shows")) {
            if (item.getAsJsonObject().get("id").getAsString().equals(path.get(2))) {
                show = item.getAsJsonObject().deepCopy();
            }
        }
        if (show == null) {
            return notFound();
        }
        JsonObject details = data.getAsJsonObject("showDetails").getAsJsonObject(path.get(2));
        for (Map.Entry<String, JsonElement> entry : details != null ? details.entrySet() : new JsonObject().entrySet()) {
            show.add(entry.getKey(), entry.getValue());
        }
        JsonArray genres = new JsonArray();
        for (JsonElement genre : data.getAsJsonArray("tvGenres")) {
            if (show.getAsJsonArray("genre_ids").contains(genre.getAsJsonObject().get("id"))) {
                genres.add(genre);
            }
        }
        // Details keep genre_ids beside the added genres, unlike TMDB's details reply, which has
        // genres only.
        show.add("genres", genres);
        JsonObject body = new JsonObject();
        String part = path.size() > 3 ? path.get(3) : "";
        if (part.isEmpty()) {
            return json(200, show.toString());
        } else if (part.equals("external_ids")) {
            body.add("id", show.get("id"));
            body.add("imdb_id", show.get("imdb_id"));
        } else if (part.equals("credits")) {
            // Only cast is sent, with no id or crew, unlike TMDB's credits reply, which carries
            // both.
            body.add("cast", show.has("cast") ? show.get("cast") : new JsonArray());
        } else if (part.equals("videos")) {
            body.add("results", show.has("videos") ? show.get("videos") : new JsonArray());
        } else if (part.equals("images")) {
            body.add("id", show.get("id"));
            // Only id and logos are sent, unlike TMDB's images reply, which also carries backdrops
            // and posters.
            body.add("logos", show.has("logos") ? show.get("logos") : new JsonArray());
        } else if (part.equals("similar")) {
            List<JsonObject> similar = new ArrayList<>();
            for (JsonElement other : data.getAsJsonArray("shows")) {
                boolean sharesGenre = false;
                for (JsonElement genre : other.getAsJsonObject().getAsJsonArray("genre_ids")) {
                    sharesGenre |= show.getAsJsonArray("genre_ids").contains(genre);
                }
                if (sharesGenre && !other.getAsJsonObject().get("id").equals(show.get("id"))) {
                    similar.add(other.getAsJsonObject());
                }
            }
            JsonArray similarShows = new JsonArray();
            similar.forEach(similarShows::add);
            return json(200, page(sorted(similarShows, null), url.queryParameter("page")));
        } else if (part.equals("season") && path.size() > 4 && show.has("episodes")) {
            JsonArray episodes = new JsonArray();
            for (JsonElement episode : show.getAsJsonArray("episodes")) {
                boolean inSeason = episode.getAsJsonObject().get("season_number").getAsString().equals(path.get(4));
                boolean isEpisode = path.size() < 7 || episode.getAsJsonObject().get("episode_number").getAsString().equals(path.get(6));
                if (inSeason && isEpisode) {
                    episodes.add(episode);
                }
            }
            if (episodes.isEmpty()) {
                return notFound();
            }
            if (path.size() < 7) {
                // The season reply holds just the episodes, unlike TMDB's season reply, which also
                // carries the season's name, overview, air date and number.
                body.add("episodes", episodes);
            } else {
                JsonElement links = episodes.get(0).getAsJsonObject().get("links");
                body.add("results", links != null ? links : new JsonArray());
            }
        } else {
            return notFound();
        }
        return json(200, body.toString());
    }

    private static JsonObject find(JsonArray items, int id) {
        for (JsonElement item : items) {
            if (item.getAsJsonObject().get("id").getAsInt() == id) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /** A movie's details (genres by name), credits, videos, or the movies sharing a genre with it. */
    private String movie(JsonObject movie, String part, HttpUrl url) {
        JsonObject body = new JsonObject();
        body.addProperty("id", movie.get("id").getAsInt());
        switch (part) {
            case "credits":
                // Only id and cast are sent, unlike TMDB's movie credits reply, which also carries
                // crew.
                body.add("cast", movie.has("cast") ? movie.get("cast") : new JsonArray());
                return body.toString();
            case "videos":
                body.add("results", movie.has("videos") ? movie.get("videos") : new JsonArray());
                return body.toString();
            case "links":
                body.add("links", movie.has("links") ? movie.get("links") : new JsonArray());
                return body.toString();
            case "similar":
                List<JsonObject> similar = new ArrayList<>();
                for (JsonElement other : data.getAsJsonArray("movies")) {
                    if (!other.equals(movie) && other.getAsJsonObject().getAsJsonArray("genre_ids").asList().stream()
                            .anyMatch(movie.getAsJsonArray("genre_ids")::contains)) {
                        similar.add(other.getAsJsonObject());
                    }
                }
                return page(similar, url.queryParameter("page"));
            default:
                JsonObject details = movie.deepCopy();
                JsonArray genres = new JsonArray();
                movie.getAsJsonArray("genre_ids").forEach(id -> genres.add(find(data.getAsJsonArray("genres"), id.getAsInt())));
                // Details keep genre_ids beside the added genres, unlike TMDB's movie details
                // reply, which has genres only.
                details.add("genres", genres);
                return details.toString();
        }
    }

    /** A person's details, or the movies (movie_credits) or shows (tv_credits) whose cast names them, with the part. */
    private String person(JsonObject person, String part) {
        if (part.isEmpty()) {
            return person.toString();
        }
        boolean movies = part.equals("movie_credits");
        JsonArray cast = new JsonArray();
        for (JsonElement item : data.getAsJsonArray(movies ? "movies" : "shows")) {
            JsonObject title = item.getAsJsonObject();
            for (JsonElement role : title.has("cast") ? title.getAsJsonArray("cast") : new JsonArray()) {
                if (role.getAsJsonObject().get("id").equals(person.get("id"))) {
                    JsonObject credit = new JsonObject();
                    credit.add("id", title.get("id"));
                    credit.add(movies ? "title" : "name", title.get(movies ? "title" : "name"));
                    credit.add("poster_path", title.get("poster_path"));
                    credit.add("character", role.getAsJsonObject().get("character"));
                    cast.add(credit);
                }
            }
        }
        JsonObject body = new JsonObject();
        body.add("id", person.get("id"));
        // Only cast credits are listed, unlike TMDB's movie_credits and tv_credits replies, which
        // also carry crew.
        body.add("cast", cast);
        return body.toString();
    }

    /** sort_by is "field.asc" or "field.desc" (primary_release_date stands for release_date); popularity.desc by default. */
    static List<JsonObject> sorted(JsonArray items, String sortBy) {
        String[] sort = (sortBy == null ? "popularity.desc" : sortBy).split("\\.");
        String field = sort[0].equals("primary_release_date") ? "release_date" : sort[0];
        List<JsonObject> list = new ArrayList<>();
        items.forEach(item -> list.add(item.getAsJsonObject()));
        Comparator<JsonObject> order = Comparator.comparing(item -> item.has(field) ? item.get(field).getAsString() : "");
        if (field.equals("popularity") || field.equals("vote_average") || field.equals("vote_count")) {
            order = Comparator.comparingDouble(item -> item.get(field).getAsDouble());
        }
        list.sort(sort.length > 1 && sort[1].equals("asc") ? order : order.reversed());
        return list;
    }

    /** The items whose title or name (or original one) holds the query, case aside. */
    static List<JsonObject> matching(JsonArray items, String query) {
        String wanted = query == null ? "" : query.toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            for (String field : new String[] {"title", "name", "original_title", "original_name"}) {
                if (item.has(field) && item.get(field).getAsString().toLowerCase().contains(wanted)) {
                    found.add(item);
                    break;
                }
            }
        }
        return found;
    }

    static String page(List<JsonObject> items, String pageParam) {
        // Any page number is served here, unlike TMDB, which rejects pages above 500.
        int page = pageParam == null ? 1 : Integer.parseInt(pageParam);
        JsonArray results = new JsonArray();
        items.stream().skip((long) (page - 1) * pageSize).limit(pageSize).forEach(results::add);
        JsonObject body = new JsonObject();
        body.addProperty("page", page);
        body.add("results", results);
        body.addProperty("total_pages", Math.max(1, (items.size() + pageSize - 1) / pageSize));
        body.addProperty("total_results", items.size());
        return body.toString();
    }

    private static byte[] placeholderPng() {
        BufferedImage image = new BufferedImage(4, 6, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 4; x++) {
            for (int y = 0; y < 6; y++) {
                image.setRGB(x, y, 0x3A4A6B);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static MockResponse json(int status, String body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json").setBody(body);
    }
}
