package app.buffer2;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Table;

/**
 * Reads fields of a FlatBuffers table by vtable offset, so call reset or withBuffer first; each
 * getter returns 0 or false when its field is absent.
 */
public final class TableReader extends Table{

    // Fluent way to set the buffer
    public TableReader withBuffer(int initialPosition, ByteBuffer buffer){
        reset(initialPosition, buffer);
        return this;
    }
    
    // Binds this table to the given position in the buffer
    public void reset(int offset, ByteBuffer buffer){
        __reset(offset, buffer);
    }
    
    public int getIntAt(int i){
        // Slot 16 points to an int vector, and element i lies i*4 bytes past its start, with no
        // check against getIntsLength.
        int o = this.__offset(16);
        if(o != 0){
            return bb.getInt(__vector(o) + i * 4);
        }
        return 0;
    }
    
    public int getIntsLength(){
        int o = this.__offset(16);
        if(o != 0){
            // Returns the vector's stored element count.
            return __vector_len(o);
        }
        return 0;
    }
    
    public boolean hasValue(){
        int o = this.__offset(6);
        if(o != 0){
            // The field is stored as one byte, and any nonzero value reads as true.
            return bb.get(o + bb_pos) != 0;
        }
        return false;
    }
    
    public short getShortValue(){
        int o = this.__offset(14);
        if(o != 0){
            return bb.getShort(o + bb_pos);
        }
        return 0;
    }
    
    public int getLength(){
        int o = this.__offset(4);
        if(o != 0){
            // Offsets from __offset are relative to the table start bb_pos.
            return bb.getInt(o + bb_pos);
        }
        return 0;
    }
    
    public short getKind(){
        int o = this.__offset(8);
        if(o != 0){
            return bb.getShort(o + bb_pos);
        }
        return 0;
    }
    
    public short getFlags(){
        int o = this.__offset(12);
        if(o != 0){
            return bb.getShort(o + bb_pos);
        }
        return 0;
    }

}
