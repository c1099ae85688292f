/*
 * Base for decoders that turn the bytes in a ByteBuffer into Metadata; each subclass supplies
 * decode, which also gets the wrapping input buffer.
 */
package pb;

import java.nio.ByteBuffer;

/** A metadata decoder that reads its input from a ByteBuffer. */
public abstract class SimpleMetadataDecoder {
    public abstract Metadata decode(MetadataInputBuffer inputBuffer, ByteBuffer buffer);
}
