package app.init;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ResponseFilterChain implements Transformer {
    /**
     * Raw list: each element must be a Transformer that returns a JSONObject, or applyFilters
     * throws ClassCastException; an empty list returns the input unchanged.
     */
    public final List filters = new ArrayList();

    @Override
    public Object apply(Object obj) {
        return applyFilters((JSONObject) obj);
    }

    // Passes the response through every filter in order, each one receiving the previous result.
    public JSONObject applyFilters(JSONObject response) {
        Intrinsics.checkNotNullParameter(response, "response");
        for (Transformer tokenResponse : (List<Transformer>) this.filters) {
            response = (JSONObject) tokenResponse.apply(response);
        }
        return response;
    }
}
