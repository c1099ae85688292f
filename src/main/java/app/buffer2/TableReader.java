package app.buffer2;

import java.nio.ByteBuffer;

public final class TableReader extends BaseTable{

    // Fluent way to set the buffer
    public TableReader withBuffer(int initialPosition, ByteBuffer buffer){
        // Returns this so binding can chain straight into a read.
        reset(initialPosition, buffer);
        return this;
    }
    
    // Binds this table to the given position in the buffer
    public void reset(int offset, ByteBuffer buffer){
        bindBuffer(offset, buffer);
    }
    
    public int getIntAt(int i){
        int o = this.getOffset(16);
        // An offset of 0 marks the field as absent, so every getter here falls back to 0 or false
        // instead of reading.
        if(o != 0){
            // Elements are 4-byte ints, so element i sits i*4 bytes past the vector base; index 3
            // reads base+12.
            return byteBuffer.getInt(getVectorBase(o) + i * 4);
        }
        return 0;
    }
    
    public int getIntValue(){
        int o = this.getOffset(16);
        if(o != 0){
            return readInt(o);
        }
        return 0;
    }
    
    public boolean hasValue(){
        int o = this.getOffset(6);
        if(o != 0){
            // Any nonzero byte counts as true.
            return byteBuffer.get(o + basePosition) != 0;
        }
        return false;
    }
    
    public short getShortValue(){
        int o = this.getOffset(14);
        if(o != 0){
            return byteBuffer.getShort(o + basePosition);
        }
        return 0;
    }
    
    public int getLength(){
        int o = this.getOffset(4);
        if(o != 0){
            return byteBuffer.getInt(o + basePosition);
        }
        return 0;
    }
    
    public short getKind(){
        int o = this.getOffset(8);
        if(o != 0){
            return byteBuffer.getShort(o + basePosition);
        }
        return 0;
    }
    
    public short getFlags(){
        int o = this.getOffset(12);
        if(o != 0){
            return byteBuffer.getShort(o + basePosition);
        }
        return 0;
    }

}
