/*
 * Returns a new lenient GsonBuilder on every call, so each caller may add its own settings before
 * building.
 */
package app.json;

import com.google.gson.GsonBuilder;

public class GsonSetup {
    /** Lenient, so that replies that are not strict JSON still parse. */
    public GsonBuilder configure() {
        return new GsonBuilder().setLenient();
    }
}
