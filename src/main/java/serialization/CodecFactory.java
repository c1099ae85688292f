/*
 * Shares one Gson instance across every Codec it creates. forClass wraps the Class in a new
 * ClassInfo on each call, so repeated calls give distinct objects.
 */
package serialization;

import codec.ClassInfo;
import codec.Codec;
import com.google.gson.Gson;

/** Makes the JSON codecs and type descriptions that app.typeinfo.ModelCodecs holds; Gson does the work. */
public class CodecFactory {
    private final Gson gson = new Gson();

    public Codec createCodec() {
        return new Codec(gson);
    }

    public ClassInfo forClass(Class<?> type) {
        return new ClassInfo(type);
    }
}
