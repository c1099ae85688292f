/*
 * Mutable record of one stream payload: raw bytes plus timing, dimensions, depth, limit and
 * marker, all set through public fields or setters with no checks. Width, height and depth are
 * stored as int but read back as long.
 */
package app.cache.payload;

public class StreamPacket extends SourceHolder {

    public long startTime;
    public long duration;
    public long frameTime;
    public byte[] payload;
    public int width;
    public int height;

    /**
     * Hides SourceHolder.channel, so setChannel writes only this field and code that reads the
     * holder through a SourceHolder reference sees the inherited value.
     */
    public int channel;
    // -1 until a value is set
    public long marker = -1;

    public long limit;
    public int depth;

    /**
     * Widens the stored int, so values never exceed int range.
     */
    public long getWidth() {
        return width;
    }

    public long getHeight() {
        return height;
    }

    public long getDepth() {
        return depth;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setPayload(byte[] bts) {
        payload = bts;
    }

    public void setDepth(int len) {
        depth = len;
    }

    public void setChannel(int cn) {
        channel = cn;
    }

    public void setLimit(long l) {
        this.limit = l;
    }

    public void setMarker(long l) {
        marker = l;
    }

    public void setStartTime(long min) {
        startTime = min;
    }

    public void setDuration(long sec) {
        duration = sec;
    }

    public void setFrameTime(long frameTime) {
        this.frameTime = frameTime;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

}
