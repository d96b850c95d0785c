/*
 * Single-method callback that is handed a JSONObject of params.
 */
package app.tracking.api2;

import org.json.JSONObject;

public interface JsonCallback {
    void onJson(JSONObject params);
}
