/*
 * Base type that ties a channel number to the PayloadSource that subclasses draw data from.
 */
package app.cache.payload;

import app.cache.source.PayloadSource;

public abstract class SourceHolder {

    public int channel;

    public PayloadSource source;

    public SourceHolder() {
    }

    public void setSource(PayloadSource source) {
        this.source = source;
    }
}
