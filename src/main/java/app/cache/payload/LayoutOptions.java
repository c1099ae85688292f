/*
 * Mutable layout settings added to SourceHolder; width, height and timeout start at zero until
 * set.
 */
package app.cache.payload;

public class LayoutOptions extends SourceHolder {

    /**
     * Width and height have no getters, so callers read these fields directly.
     */
    public int width;

    public int height;

    public long timeoutMillis;


    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTimeoutMillis(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }


    public void setHeight(int height) {
        this.height = height;
    }

}
