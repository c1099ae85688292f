package pb;

import java.nio.ByteBuffer;

/** A metadata decoder that reads its input from a ByteBuffer. */
public abstract class g_2 {
    public abstract a_2 decode(d_2 inputBuffer, ByteBuffer buffer);
}
