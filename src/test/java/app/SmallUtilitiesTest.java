package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import app.buffer.RecordBuffer;
import app.cache.payload.StreamPacket;
import app.composite.CompositeKey;
import app.crypto.DataPacket;
import app.crypto.HmacDigest;
import app.hashing.HashNode;
import app.hashing.ItemFeed;
import app.hashing.OptimisticBuffer;
import app.input.InputSource;
import app.limits.ClampedLong;
import pool.SoftObjectPool;

import java.nio.charset.StandardCharsets;
import java.util.List;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class SmallUtilitiesTest {
    @Test
    public void poolHandsBackAReleasedObjectAndKeepsAtMostTwelve() {
        SoftObjectPool pool = new SoftObjectPool(Object::new);
        Object first = pool.acquire();
        pool.recycle(first);
        assertSame(first, pool.acquire());
        assertNotSame(first, pool.acquire());
        for (int i = 0; i < 20; i++) {
            pool.recycle(new Object());
        }
        assertEquals(12, pool.currentDeque().size());
    }

    @Test
    public void compositeKeysWithEqualPartsAreEqual() {
        CompositeKey key = new CompositeKey("a", null, "c", "d", "e");
        assertEquals(key, new CompositeKey("a", null, "c", "d", "e"));
        assertEquals(key.hashCode(), new CompositeKey("a", null, "c", "d", "e").hashCode());
        assertNotEquals(key, new CompositeKey("a", null, "c", "d", "x"));
    }

    @Test
    public void hmacCoversTheBufferedBytesThenTheData() throws Exception {
        byte[] key = "secret".getBytes(StandardCharsets.UTF_8);
        byte[] head = new byte[40];
        byte[] tail = "tail".getBytes(StandardCharsets.UTF_8);
        HmacDigest digest = new HmacDigest("HmacSHA256");
        digest.update(key);
        digest.appendToBuffer(head, 0, head.length);
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(key, "HmacSHA256"));
        mac.update(head);
        assertArrayEquals(mac.doFinal(tail), digest.transform(tail));
        assertEquals(32, digest.size());
    }

    @Test
    public void clampedLongKeepsValuesWithinItsBounds() {
        ClampedLong clamp = new ClampedLong(0, 0, new InputSource.BrowsedInput(10, 20), true);
        assertEquals(10, clamp.clamp(3));
        assertEquals(15, clamp.clamp(15));
        assertEquals(20, clamp.clamp(99));
    }

    @Test
    public void packetsGiveBackWhatWasSet() {
        StreamPacket packet = new StreamPacket();
        packet.setWidth(640);
        packet.setHeight(480);
        packet.setDepth(8);
        packet.setStartTime(1000);
        packet.setLimit(5);
        packet.setMarker(7);
        assertEquals(List.of(640L, 480L, 8L, 1000L, 5L, 7L), List.of(packet.getWidth(), packet.getHeight(), packet.getDepth(), packet.getStartTime(), packet.limit, packet.marker));

        byte[] payload = {1, 2};
        DataPacket data = new DataPacket("head", "foot", payload, 3);
        assertEquals("head", data.getHeader());
        assertSame(payload, data.getPayload());

        RecordBuffer buffer = new RecordBuffer();
        buffer.cursor = 4;
        buffer.capacity = 16;
        assertEquals(4, buffer.getCursor());
    }

    @Test
    public void hashTablesKeepTheirEntriesNullKeysIncluded() {
        ItemFeed feed = new ItemFeed();
        HashNode named = feed.getOrCreate("a", 1, 16);
        HashNode unnamed = feed.getOrCreate(null, 7, 16);
        assertSame(named, feed.getOrCreate("a", 1, 16));
        assertSame(unnamed, feed.find(null, 7));
        ItemFeed copy = new ItemFeed(feed);
        assertEquals(2, copy.size());
        assertEquals(7, copy.find(null, 7).id);

        OptimisticBuffer buffer = new OptimisticBuffer(16);
        HashNode first = buffer.putGuarded("x", 1, 16);
        buffer.putGuarded("y", 2, 16);
        assertEquals(2, buffer.size());
        assertSame(first, buffer.getAt("x", 1));
    }
}
