package sdk.content.internal.core.feed.event;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * One analytics event of the content pages: its name, the category and scene it belongs to, and its
 * params (the caller's extras first, then each put); send hands it to applog.
 */
public class EventBuilder {
    public final String category;
    public final String event;
    public final String scene;
    public final JSONObject params = new JSONObject();

    public EventBuilder(String category, String event, String scene) {
        this.category = category;
        this.event = event;
        this.scene = scene;
    }

    public static EventBuilder create(String category, String event, String scene, Map<String, ?> extras) {
        return new EventBuilder(category, event, scene).putAll(extras);
    }

    public EventBuilder put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException ignored) {
            // a NaN or infinite number is left out
        }
        return this;
    }

    public EventBuilder putAll(Map<String, ?> values) {
        if (values != null) {
            for (Map.Entry<String, ?> e : values.entrySet()) put(e.getKey(), e.getValue());
        }
        return this;
    }

    public EventBuilder putString(String key, String value) {
        return put(key, value);
    }

    public EventBuilder putInt(String key, int value) {
        return put(key, value);
    }

    public EventBuilder putLong(String key, long value) {
        return put(key, value);
    }

    public EventBuilder addString(String key, String value) {
        return put(key, value);
    }

    public EventBuilder addInt(String key, int value) {
        return put(key, value);
    }

    public EventBuilder addLong(String key, long value) {
        return put(key, value);
    }

    public void send() {
        AppLog.onEventV3(event, params);
    }

    public void report() {
        send();
    }
}
