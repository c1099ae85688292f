/*
 * encode defers to the wrapped Gson's toJson, and alternate builds a second codec from it.
 */
package codec;

import com.google.gson.Gson;

/** Writes a value as JSON; {@link #alternate()} gives the same codec with indented output. */
public class Codec {
    private final Gson gson;

    public Codec(Gson gson) {
        this.gson = gson;
    }

    /**
     * newBuilder keeps every setting of the current Gson and only adds pretty printing; this codec
     * itself is left unchanged.
     */
    public Codec alternate() {
        return new Codec(gson.newBuilder().setPrettyPrinting().create());
    }

    public String encode(Object value) {
        return gson.toJson(value);
    }
}
