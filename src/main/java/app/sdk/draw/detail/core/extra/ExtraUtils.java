package app.sdk.draw.detail.core.extra;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** Turns a draw item's extra report fields into event fields. */
public final class ExtraUtils {
    private ExtraUtils() {
    }

    /**
     * The fields of the parsed params, then those of the source JSON text that the params lack.
     * Where two readings of the source fit (the params' origin, or more fields), the one that keeps both was taken.
     */
    public static Map<String, Object> buildExtras(JSONObject params, String source) {
        Map<String, Object> extras = new HashMap<>();
        if (source != null && !source.isEmpty()) {
            try {
                putAll(extras, new JSONObject(source));
            } catch (JSONException ignored) {
                // a source that is not a JSON object adds nothing
            }
        }
        putAll(extras, params);
        return extras;
    }

    private static void putAll(Map<String, Object> extras, JSONObject json) {
        if (json == null) return;
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            extras.put(key, json.opt(key));
        }
    }
}
