/*
 * Callback receiving a result either as a JSON object or as a plain string.
 */
package app.init;

import org.json.JSONObject;

public interface ResultListener {
    void onJsonResult(JSONObject json);

    void onResult(String result);
}
