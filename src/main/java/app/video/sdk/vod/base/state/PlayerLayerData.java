package app.video.sdk.vod.base.state;

import java.util.HashMap;
import java.util.Map;

/** Values the layers of one player share (set by one layer, read by the others). */
public class PlayerLayerData {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, Object value) {
        values.put(key, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key) {
        return (T) values.get(key);
    }
}
