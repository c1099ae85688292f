/*
 * Holds a stream URL, an optional quality and a header map as an immutable value, and offers one
 * shared factory that passes resolution on to M3u8Extractor. Calls that leave out arguments go
 * through resolve$default, which fills the missing ones from bit flags and then calls resolve.
 * resolve hands its arguments and the Continuation to M3u8Extractor.INSTANCE.extract and returns
 * whatever Object that call gives back.
 */
package app.media.m3u8;

import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

/**
 * Holder for an M3U8 stream with its optional quality and headers.
 */
public abstract class M3u8Streams {
    public static final class M3u8Stream {

        public final String streamUrl;
        public final Integer quality;
        public final Map headers;

        public M3u8Stream(String streamUrl, Integer quality, Map headers) {
            // streamUrl and headers are checked for null here, but quality is not, so null stands
            // for an unknown quality.
            Intrinsics.checkNotNullParameter(streamUrl, "streamUrl");
            Intrinsics.checkNotNullParameter(headers, "headers");
            this.streamUrl = streamUrl;
            this.quality = quality;
            this.headers = headers;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof M3u8Stream)) return false;
            M3u8Stream other = (M3u8Stream) o;
            if (!Intrinsics.areEqual(this.streamUrl, other.streamUrl)) return false;
            if (!Intrinsics.areEqual(this.quality, other.quality)) return false;
            if (!Intrinsics.areEqual(this.headers, other.headers)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            int result = this.streamUrl.hashCode();
            Integer it = this.quality;
            // A null quality adds 0 to the hash, which matches equals treating two null qualities
            // as equal.
            result = 31 * result + (it != null ? it.hashCode() : 0);
            result = 31 * result + this.headers.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "M3u8Stream(streamUrl=" + this.streamUrl + ", quality=" + this.quality + ", headers=" + this.headers + ")";
        }

        public final String getStreamUrl() {
            return this.streamUrl;
        }

        public final Integer getQuality() {
            return this.quality;
        }

        public final Map getHeaders() {
            return this.headers;
        }
    }

    public static final class Factory {

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        // Fills in the default arguments for the parameters flagged in mask
        public static Object resolve$default(Factory factory, String streamUrl, String referer, String origin, Integer quality, Map headers, String fallbackUrl, Continuation callback, int mask, Object handler) {
            // For example, mask 40 (8 | 32) sets quality to null and fallbackUrl to streamUrl, and
            // passes headers on unchanged.
            if ((mask & 8) != 0) {
                quality = null;
            }
            Integer quality2 = quality;
            if ((mask & 16) != 0) {
                headers = MapsKt.emptyMap();
            }
            // Unless the caller gives its own fallback, the fallback is the same string as the
            // primary URL.
            if ((mask & 32) != 0) {
                fallbackUrl = streamUrl;
            }
            return factory.resolve(streamUrl, referer, origin, quality2, headers, fallbackUrl, callback);
        }

        public final Object resolve(String streamUrl, String referer, String origin, Integer quality, Map headers, String fallbackUrl, Continuation callback) {
            // The extractor's result is returned without change.
            return M3u8Extractor.INSTANCE.extract(streamUrl, referer, origin, quality, headers, fallbackUrl, callback);
        }

        public Factory() {
        }
    }

    /**
     * The marker constructor just calls the no-argument one, so FACTORY carries no state.
     */
    public static final Factory FACTORY = new Factory(null);
}
