package app.buffer2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Table;

public final class RootTable extends Table {

    public static RootTable getRootAs(ByteBuffer _bb) {
        return reuseRootAs(_bb, new RootTable());
    }

    public static RootTable reuseRootAs(ByteBuffer _bb, RootTable obj) {
        // Switches the caller's buffer to little-endian; every later read relies on this.
        _bb.order(ByteOrder.LITTLE_ENDIAN);
        // The first int at the buffer's position is the offset of the root table.
        return obj.init(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    }

    public RootTable init(int _i, ByteBuffer _bb) {
        initAt(_i, _bb);
        return this;
    }

    public void initAt(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    /**
     * Returns null if the vector is absent; j must be below getItemsLength().
     */
    public TableReader getItem(TableReader reader, int j) {
        int o = __offset(6);
        // Vector elements are 4-byte offsets to the referenced tables.
        return o != 0 ? reader.withBuffer(__indirect(__vector(o) + j * 4), bb) : null;
    }

    public int getItemsLength() {
        int o = __offset(6);
        return o != 0 ? __vector_len(o) : 0;
    }

    public int getValue() {
        int o = __offset(4);
        // A zero field offset means absent, giving the default 0.
        return o != 0 ? bb.getInt(o + bb_pos) : 0;
    }

}
