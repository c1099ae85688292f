/*
 * Tests of the Kotlin suspend extractors, called from Java against a VideoSitesServer. The shared
 * static ConstantTable.extractorHostUrl is pointed at that server before each test, then cleared
 * and the server shut down afterwards. Each test runs one suspending call inside runBlocking,
 * passing along the continuation it is given. The callbacks append subtitle tracks and links to
 * the two lists, which are then compared with whole expected values.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import app.auth.ConstantTable;
import app.keys.SubtitleSource;
import app.keys.VidSrcToProvider;
import app.keys.VidplayProvider;
import app.keys.YouTubeFetcher;
import app.media.m3u8.M3u8Source;
import app.media.m3u8.M3u8Streams;
import standin.VideoSitesServer;

public class ExtractorsTest {
    private VideoSitesServer sites;
    private final List<Object> subtitles = new ArrayList<>();
    private final List<Object> links = new ArrayList<>();

    @Before
    public void pointExtractorsAtStandIn() throws Exception {
        sites = new VideoSitesServer();
        // extractorHostUrl is static, so it has to be reset after each test or later code would
        // use the stopped server's address.
        ConstantTable.extractorHostUrl = sites.server.url("/").toString();
    }

    @After
    public void stopStandIn() throws Exception {
        ConstantTable.extractorHostUrl = "";
        sites.server.shutdown();
    }

    @Test
    public void vidSrcToGivesTheEpisodeSubtitleAndItsSourceBehindTheKeyToken() throws Exception {
        // The lambda is the Java form of a suspend block; handing its continuation to loadSources
        // lets the call suspend inside runBlocking.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new VidSrcToProvider().loadSources("https://vidsrc2.to/embed/movie/550", "", subtitles::add, links::add, continuation));

        assertEquals(List.of(new SubtitleSource("https://vidsrc2.to/subs/550-en.vtt", "English", "SUB", false)), subtitles);
        // One request is expected: the vidplay embed with its key token, and vidsrc2.to as the
        // referer.
        assertEquals(List.of(new VidSrcToProvider.Request("https://vidplay.site/e/FC550?t=1700000000&autostart=true", "https://vidsrc2.to")), links);
    }

    @Test
    public void vidplayGivesTheTracksAndResolvedStreamsOfAnEmbed() throws Exception {
        Object found = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new VidplayProvider().loadLinks("https://vidplay.site/e/FC550?t=1700000000&autostart=true", "https://vidsrc2.to/",
                        track -> subtitles.add(track) ? Unit.INSTANCE : Unit.INSTANCE,
                        link -> links.add(link) ? Unit.INSTANCE : Unit.INSTANCE, continuation));

        // loadLinks resolves to true when it has found links.
        assertEquals(true, found);
        assertEquals(List.of(new SubtitleSource("https://vidplay.site/subs/FC550-en.vtt", "English", "SUB", false)), subtitles);
        // The resolved 720 stream carries Referer and Origin headers for the vidplay host.
        assertEquals(List.of(new M3u8Streams.M3u8Stream("https://vidplay.site/hls/FC550/720.m3u8", 720,
                Map.of("Referer", "https://vidplay.site/", "Origin", "https://vidplay.site"))), links);
    }

    @Test
    public void youTubeGivesTheStreamsOfAWatchPageAndKeepsItsAddress() throws Exception {
        // The spaces around the address are kept, and the caches checked below are keyed by this
        // exact untrimmed string.
        String query = " https://www.youtube.com/watch?v=FC550 ";
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                new YouTubeFetcher().invoke(query, "Fight Club", item -> Unit.INSTANCE,
                        result -> links.add(result) ? Unit.INSTANCE : Unit.INSTANCE, continuation));

        assertEquals(List.of(List.of(new M3u8Source("https://www.youtube.com/hls/FC550/trailer.m3u8",
                "https://www.youtube.com/watch?v=FC550", 720, "YouTube", Map.of()))), links);
        // The static caches outlive the test: resultCache maps the query to the watch URL and
        // listCache holds an empty list for it.
        assertEquals("https://www.youtube.com/watch?v=FC550", YouTubeFetcher.resultCache.get(query));
        assertTrue(YouTubeFetcher.listCache.get(query).isEmpty());
    }
}
