/*
 * Turns one metadata buffer into a single event message laid out as two null-terminated strings,
 * two longs, then a trailing payload.
 */
package payload;

import bd.Assertions;
import bd.ParsableByteArray;

import java.nio.ByteBuffer;
import java.util.Arrays;

import pb.Metadata;
import pb.MetadataInputBuffer;
import pb.SimpleMetadataDecoder;

public final class PayloadCodec extends SimpleMetadataDecoder {

    @Override
    public Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer content) {
        // Reads the backing array only up to the buffer's limit, so bytes past it are ignored.
        return new Metadata(new Metadata.Entry[] {decodePayload(new ParsableByteArray(content.array(), content.limit()))});
    }

    public EventMessage decodePayload(ParsableByteArray data) {
        // A string that cannot be read makes checkNotNull throw rather than pass null on.
        String schemeIdUri = Assertions.checkNotNull(data.readNullTerminatedString());
        String value = Assertions.checkNotNull(data.readNullTerminatedString());
        return new EventMessage(
                schemeIdUri,
                value,
                data.readLong(),
                data.readLong(),
                Arrays.copyOfRange(data.getData(),
                        data.getPosition(),
                        data.limit())
        );
    }
}
