package app.cache.payload;

public class SourceHolder {

    /**
     * Hidden by StreamPacket.channel; StreamPacket.setChannel never updates this field.
     */
    public int channel;
}
