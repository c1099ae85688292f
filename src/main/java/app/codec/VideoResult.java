/*
 * Holds a video URL together with the headers, referer, quality and source that go with it, and
 * compares, hashes and prints by all five fields.
 */
package app.codec;

import kotlin.jvm.internal.Intrinsics;

public final class VideoResult {
    public final String url;
    public final java.util.Map<String, String> headers;
    public final String referer;
    public final String quality;
    public final String source;

    /**
     * Each argument is null-checked before assignment, so a null throws and no field is ever null;
     * the headers map is stored as given, not copied.
     */
    public VideoResult(
        String url,
        java.util.Map<String, String> headers,
        String referer,
        String quality,
        String source
    ) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(referer, "referer");
        Intrinsics.checkNotNullParameter(quality, "quality");
        Intrinsics.checkNotNullParameter(source, "source");
        this.url = url;
        this.headers = headers;
        this.referer = referer;
        this.quality = quality;
        this.source = source;
    }

    public final String getUrl() { return url; }
    public final java.util.Map<String, String> getHeaders() { return headers; }

    /**
     * Fields compare by value, so two results with the same URL but different headers or quality
     * are unequal.
     */
    @Override public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof VideoResult)) return false;
        VideoResult that = (VideoResult) other;
        if (!Intrinsics.areEqual(url, that.url)) return false;
        if (!Intrinsics.areEqual(headers, that.headers)) return false;
        if (!Intrinsics.areEqual(referer, that.referer)) return false;
        if (!Intrinsics.areEqual(quality, that.quality)) return false;
        if (!Intrinsics.areEqual(source, that.source)) return false;
        return true;
    }

    /**
     * Folds the five field hashes in declaration order with multiplier 31, needing no null guard
     * because the constructor rejects nulls.
     */
    @Override public int hashCode() {
        int result = url.hashCode();
        result = 31 * result + headers.hashCode();
        result = 31 * result + referer.hashCode();
        result = 31 * result + quality.hashCode();
        result = 31 * result + source.hashCode();
        return result;
    }

    /**
     * Prints the header map in full, values included.
     */
    @Override public String toString() {
        return "VideoResult(url=" + url + ", headers=" + headers + ", referer=" + referer
            + ", quality=" + quality + ", source=" + source + ")";
    }
}
