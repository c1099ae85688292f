/*
 * Holds buffer state in public mutable fields with no checks or logic, and the getters only return
 * fields that callers can equally read or write directly.
 */
package app.buffer;

import java.util.ArrayList;
import java.util.List;

public class RecordBuffer {
    public RecordCache cache;
    public int size; 
    public int capacity;
    public boolean closed;
    public int stride;
    public int chunkSize;
    public int version;
    public int cursor;
    /**
     * This is null until a caller assigns an array, so check it before indexing.
     */
    public int[] slots = null;
    public int limit = 0;
    public int offset = 0;
    public final List entries = new ArrayList();
    public int mark = -1;

    public int getCursor() {
        return cursor;
    }

    public int getOffset() {
        return offset;
    }

    public int getLimit() {
        return limit;
    }

    public int getSize() {
        return size;
    }
}
