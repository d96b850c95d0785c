package ads.config.remote;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Settings of named keys: {@link #refresh()} fills each key's current value into the cache; defaults name the keys. */
public abstract class AbstractSettings {
    private final Map<String, String> defaults = new LinkedHashMap<>();
    private final Map<String, String> cache = new LinkedHashMap<>();

    public abstract void refresh();

    public Map<String, String> getDefaults() { return defaults; }

    public Map<String, String> getCache() { return cache; }

    public List<String> getKeys() { return new ArrayList<>(defaults.keySet()); }

    public String getValue(String key) { return cache.get(key); }
}
