/*
 * Callback contract that receives a response either as plain text or as parsed JSON.
 */
package app.init;

import org.json.JSONObject;

public interface ResponseHandler {

    void handleText(String text);

    void handleJson(JSONObject json);
}
