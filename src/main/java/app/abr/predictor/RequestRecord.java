/*
 * Reads trackType, size, costTime, timestamp, loadType and host from one JSON entry. The opt
 * getters return defaults for missing keys instead of throwing, and a null entry is skipped.
 */
package app.abr.predictor;

import org.json.JSONObject;

public class RequestRecord {
    public void parse(JSONObject jsonObject) throws Throwable {
        JSONObject json = jsonObject;
        if (json != null) {
            json.optInt("trackType");
            json.optLong("size");
            json.optLong("costTime");
            json.optLong("timestamp");
            json.optString("loadType");
            json.optString("host");
        }
    }
}
