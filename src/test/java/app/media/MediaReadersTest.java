/*
 * Tests of binary readers. An event message is decoded from a raw ByteBuffer, a null-terminated
 * value is required, and a stream-name chunk reads its whole body with a type that spells "strn".
 * A FlatBuffers list table holding one item table is also read back field by field. Each input is
 * built by hand inside the test, so the expected values follow directly from the bytes written.
 */
package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.flatbuffers.FlatBufferBuilder;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

import app.buffer2.RootTable;
import app.buffer2.TableReader;
import app.token.TokenHolder;
import events.ParsableByteArray;
import payload.PayloadCodec;

public class MediaReadersTest {
    @Test
    public void eventMessageIsDecodedFromItsBytesUpToTheLimit() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("urn:scte:scte35:2013:bin\0".getBytes(StandardCharsets.UTF_8));
        out.write("1\0".getBytes(StandardCharsets.UTF_8));
        // Layout after the two strings: an 8-byte big-endian duration ending 0x0B 0xB8 (3000), an
        // 8-byte id of 7, then message data.
        out.write(new byte[] {0, 0, 0, 0, 0, 0, 0x0B, (byte) 0xB8, 0, 0, 0, 0, 0, 0, 0, 7, 1, 2, 3, 9, 9});
        ByteBuffer buffer = ByteBuffer.wrap(out.toByteArray());
        // The limit drops the two trailing 9s, so the message data ends at 1, 2, 3.
        buffer.limit(buffer.capacity() - 2);

        payload.EventMessage message = (payload.EventMessage) new PayloadCodec().decode(null, buffer).get(0);

        assertEquals("urn:scte:scte35:2013:bin", message.schemeIdUri);
        assertEquals("1", message.value);
        assertEquals(3000, message.durationMs);
        assertEquals(7, message.id);
        assertArrayEquals(new byte[] {1, 2, 3}, message.messageData);
    }

    @Test(expected = NullPointerException.class)
    public void eventMessageWithoutItsValueIsRefused() {
        // A scheme with no value string after it is refused with NullPointerException.
        new PayloadCodec().decode(null, ByteBuffer.wrap("scheme\0".getBytes(StandardCharsets.UTF_8)));
    }

    @Test
    public void streamNameChunkReadsTheWholeBody() {
        TokenHolder chunk = TokenHolder.of(new ParsableByteArray("English".getBytes(StandardCharsets.UTF_8)));
        assertEquals("English", chunk.value);
        // Writing the type little-endian turns it into the four ASCII characters "strn".
        assertEquals("strn", new String(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(chunk.getType()).array(), StandardCharsets.US_ASCII));
    }

    @Test
    public void flatBufferListAndItemTablesAreRead() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        // FlatBuffers builds back to front, so adding 0x200D then 0x1F600 stores them as [0x1F600,
        // 0x200D], as the reads below expect.
        builder.startVector(4, 2, 4);
        builder.addInt(0x200D);
        builder.addInt(0x1F600);
        int codepoints = builder.endVector();
        // Seven field slots, with slot 3 left unset.
        builder.startTable(7);
        builder.addInt(0, 42, 0);
        builder.addBoolean(1, true, false);
        builder.addShort(2, (short) 5, 0);
        builder.addShort(4, (short) 36, 0);
        builder.addShort(5, (short) 38, 0);
        builder.addOffset(6, codepoints, 0);
        int item = builder.endTable();
        builder.startVector(4, 1, 4);
        builder.addOffset(item);
        int items = builder.endVector();
        builder.startTable(2);
        builder.addInt(0, 3, 0);
        builder.addOffset(1, items, 0);
        builder.finish(builder.endTable());

        // The root table holds the value 3 and a one-entry vector of item offsets.
        RootTable list = RootTable.getRootAs(builder.dataBuffer());
        // getItem fills the TableReader it is given and returns it.
        TableReader first = list.getItem(new TableReader(), 0);

        assertEquals(3, list.getValue());
        assertEquals(1, list.getItemsLength());
        assertEquals(42, first.getLength());
        assertTrue(first.hasValue());
        assertEquals(5, first.getKind());
        assertEquals(36, first.getFlags());
        assertEquals(38, first.getShortValue());
        assertEquals(2, first.getIntsLength());
        assertEquals(0x1F600, first.getIntAt(0));
        assertEquals(0x200D, first.getIntAt(1));
    }
}
