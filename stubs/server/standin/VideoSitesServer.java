// Stand-in for the hosts that the page finder and the stream extractors name (the key server, the video sites):
// plain HTTP on loopback, answering from stubs/server/video-sites.json. ConstantTable.extractorHostUrl points the
// app's extractor client here. Used by the tests.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class VideoSitesServer extends Dispatcher {
    public final MockWebServer server = new MockWebServer();
    public final JsonObject data;

    public VideoSitesServer() throws Exception {
        try (FileReader reader = new FileReader("stubs/server/video-sites.json")) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server.setDispatcher(this);
        server.start();
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        String[] segments = path.split("/");
        if (path.equals("/multi-keys/")) {
            JsonObject keys = new JsonObject();
            keys.add("keys", data.get("keys"));
            return respond(200, "application/json", keys.toString());
        }
        if (data.getAsJsonObject("pages").has(path)) {
            return respond(200, "text/html", data.getAsJsonObject("pages").get(path).getAsString());
        }
        JsonObject playlist = data.getAsJsonObject("playlists").getAsJsonObject(path);
        if (playlist != null) {
            boolean allowed = playlist.get("referer").getAsString().equals(request.getHeader("Referer"));
            return allowed ? respond(200, "application/vnd.apple.mpegurl", playlist.get("body").getAsString())
                    : respond(403, "text/plain", "Forbidden");
        }
        if (path.startsWith("/ajax/embed/episode/") && segments.length == 6) {
            JsonObject episode = data.getAsJsonObject("episodes").getAsJsonObject(segments[4]);
            if (episode != null && segments[5].equals("subtitles")) {
                return respond(200, "application/json", episode.get("subtitles").toString());
            }
            if (episode != null && segments[5].equals("sources") && segments[4].equals(decode(url.queryParameter("token"), 0))) {
                return respond(200, "application/json", episode.get("source").toString());
            }
            return respond(episode == null ? 404 : 403, "application/json", "{}");
        }
        if (path.startsWith("/mediainfo/") && segments.length == 3) {
            JsonElement media = data.getAsJsonObject("media").get(String.valueOf(decode(segments[2], 1)));
            return media != null ? respond(200, "application/json", media.toString()) : respond(403, "application/json", "{}");
        }
        return respond(404, "text/plain", "Not found");
    }

    /** The text of a token that the extractors make: RC4 under the key server's key at this index, in URL-safe Base64. */
    private String decode(String token, int keyIndex) {
        try {
            Cipher cipher = Cipher.getInstance("RC4");
            byte[] secret = data.getAsJsonArray("keys").get(keyIndex).getAsString().getBytes(StandardCharsets.UTF_8);
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(secret, "RC4"));
            return new String(cipher.doFinal(Base64.getUrlDecoder().decode(token)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static MockResponse respond(int status, String type, String body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", type).setBody(body);
    }
}
