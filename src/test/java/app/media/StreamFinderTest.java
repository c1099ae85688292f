/*
 * Robolectric tests of stream discovery against a VideoSitesServer, with the shared static
 * ConstantTable.extractorHostUrl pointed at that server for each test and cleared afterwards.
 * fetchPage wraps the callback-based FetchRequests.fetchPage and waits for its answer, while
 * resolve runs the suspending M3u8Streams.FACTORY.resolve inside runBlocking. The tests check the
 * found streams and their browser headers, an empty list for pages without streams, the variants
 * of a master playlist, and the fallback URL when a playlist is refused. The server's recorded
 * requests confirm the path and Origin header actually sent.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.auth.ConstantTable;
import app.codec.FetchRequests;
import app.codec.VideoResult;
import app.media.m3u8.M3u8Streams;
import standin.VideoSitesServer;

@RunWith(RobolectricTestRunner.class)
public class StreamFinderTest {
    private VideoSitesServer sites;

    @Before
    public void pointExtractorsAtStandIn() throws Exception {
        sites = new VideoSitesServer();
        ConstantTable.extractorHostUrl = sites.server.url("/").toString();
    }

    @After
    public void stopStandIn() throws Exception {
        ConstantTable.extractorHostUrl = "";
        sites.server.shutdown();
    }

    /**
     * The AtomicReference lets a callback from another thread hand its list to the test thread.
     */
    private List<VideoResult> fetchPage(String url) throws InterruptedException {
        AtomicReference<List<VideoResult>> results = new AtomicReference<>();
        FetchRequests.fetchPage(url, list -> {
            results.set(list);
            return kotlin.Unit.INSTANCE;
        });
        // Each pass waits 20 ms in real time for the network work and idles the main looper so a
        // posted callback can run; 200 passes cap the wait near four seconds.
        for (int i = 0; i < 200 && results.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertNotNull("no callback", results.get());
        return results.get();
    }

    @Test
    public void pageStreamsAreFoundWithBrowserHeaders() throws Exception {
        List<VideoResult> results = fetchPage("https://vidsrc2.to/watch/550");

        assertEquals(2, results.size());
        VideoResult master = results.get(0);
        assertEquals("https://vidsrc2.to/hls/550/master.m3u8", master.url);
        assertEquals("1080", master.quality);
        assertEquals("https://vidsrc2.to/watch/550", master.referer);
        assertEquals("https://vidsrc2.to/watch/550", master.source);
        // Header names are lowercase, and the referer is the page address itself.
        assertEquals("https://vidsrc2.to/watch/550", master.headers.get("referer"));
        assertEquals("video", master.headers.get("sec-fetch-dest"));
        assertTrue(master.headers.get("user-agent").contains("Chrome/116"));
        assertEquals("https://vidsrc2.to/files/550/backup.mp4?expires=60", results.get(1).url);
        // The backup MP4 has quality "0".
        assertEquals("0", results.get(1).quality);
        // takeRequest shows the page fetch reached the server with its path kept.
        assertEquals("/watch/550", sites.server.takeRequest().getPath());
    }

    @Test
    public void pageWithoutStreamsGivesAnEmptyList() throws Exception {
        // Both an empty page and a missing page call back with an empty list rather than never
        // calling back.
        assertTrue(fetchPage("https://vidsrc2.to/watch/empty").isEmpty());
        assertTrue(fetchPage("https://vidsrc2.to/watch/missing").isEmpty());
    }

    /**
     * The arguments are the master playlist, the given referer, the origin, null, no extra headers
     * and the fallback URL.
     */
    private List<?> resolve(String referer) throws InterruptedException {
        return (List<?>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                M3u8Streams.FACTORY.resolve("https://vidsrc2.to/hls/550/master.m3u8", referer, "https://vidsrc2.to", null,
                        Collections.emptyMap(), "https://vidsrc2.to/files/550/backup.mp4", continuation));
    }

    @Test
    public void masterPlaylistResolvesIntoItsVariantsWithTheirHeaders() throws Exception {
        List<?> streams = resolve("https://vidsrc2.to/watch/550");

        Map<String, String> headers = Map.of("Referer", "https://vidsrc2.to/watch/550", "Origin", "https://vidsrc2.to");
        // The variants come back in playlist order, 360 before 1080, and each shares the same
        // Referer and Origin.
        assertEquals(List.of(
                new M3u8Streams.M3u8Stream("https://vidsrc2.to/hls/550/360/index.m3u8", 360, headers),
                new M3u8Streams.M3u8Stream("https://vidsrc2.to/hls/550/1080/index.m3u8", 1080, headers)), streams);
        assertEquals("https://vidsrc2.to", sites.server.takeRequest().getHeader("Origin"));
    }

    @Test
    public void refusedPlaylistFallsBackToTheFallbackUrl() throws Exception {
        // With a referer from elsewhere the playlist is refused, and the single result is a stream
        // at the fallback URL.
        List<?> streams = resolve("https://elsewhere.test/");

        assertEquals(1, streams.size());
        assertEquals("https://vidsrc2.to/files/550/backup.mp4", ((M3u8Streams.M3u8Stream) streams.get(0)).streamUrl);
    }
}
