package payload;

import bd.n0_2;

import java.nio.ByteBuffer;
import java.util.Arrays;

import pb.d_2;
import pb.g_2;
import payload.a_2;

public final class PayloadCodec extends g_2 {

    @Override
    public pb.a_2 decode(d_2 mapping, ByteBuffer content) {
        // ByteBuffer.array() throws for buffers without an accessible backing array. The limit
        // becomes the length, so a buffer with limit 10 passes 10 bytes. The one decoded payload
        // is wrapped in a single-entry array.
        return new pb.a_2(new pb.a_2.b_2[] {decodePayload(new n0_2(content.array(), content.limit()))});
    }

    public a_2 decodePayload(n0_2 data) {
        String deviceManagerDeviceId = (String) bd.a_2.checkNotNull(data.readNullTerminatedString());
        String deviceManagerAnalyticsLabel = (String) bd.a_2.checkNotNull(data.readNullTerminatedString());
        // Java evaluates arguments left to right, so the calls on data run in the order written.
        // Reordering them changes which call sees which state of data.
        return new a_2(
                deviceManagerDeviceId,
                deviceManagerAnalyticsLabel,
                data.readLong(),
                data.readLong(),
                Arrays.copyOfRange(data.getData(),
                        data.getPosition(),
                        data.limit())
        );
    }
}
