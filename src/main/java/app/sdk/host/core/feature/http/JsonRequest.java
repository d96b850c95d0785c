/*
 * Sends a content API request's inherited params map as one JSON object with a UTF-8 JSON media
 * type.
 */
package app.sdk.host.core.feature.http;

import org.json.JSONObject;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import sdk.content.internal.core.feed.request.RequestImpl;

/** A content API request whose parameters go out as one JSON object. */
public class JsonRequest extends RequestImpl {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    @Override
    protected RequestBody buildBody() {
        JSONObject body = new JSONObject();
        // Each value goes in as a JSON string, so numbers arrive quoted; a pair that put rejects
        // is skipped.
        for (Map.Entry<String, String> e : params.entrySet()) {
            try {
                body.put(e.getKey(), e.getValue());
            } catch (org.json.JSONException ignored) {
            }
        }
        return RequestBody.create(body.toString(), JSON);
    }
}
