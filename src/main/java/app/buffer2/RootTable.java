package app.buffer2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class RootTable extends BaseTable {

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
        bind(_i, _bb);
    }

    /**
     * Returns null if the vector is absent; j must be below getItemsLength().
     */
    public TableReader getItem(TableReader reader, int j) {
        int o = offset(6);
        // Vector elements are 4-byte offsets to the referenced tables.
        return o != 0 ? reader.init(indirect(vector(o) + j * 4), bytes) : null;
    }

    public int getItemsLength() {
        int o = offset(6);
        return o != 0 ? vectorLength(o) : 0;
    }

    public int getValue() {
        int o = offset(4);
        // A zero field offset means absent, giving the default 0.
        return o != 0 ? bytes.getInt(o + position) : 0;
    }

}
