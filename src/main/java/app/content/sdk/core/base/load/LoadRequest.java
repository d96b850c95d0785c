package app.content.sdk.core.base.load;

import java.util.LinkedHashMap;
import java.util.Map;

/** A content API request: its url and headers; subclasses send it (RequestImpl). */
public abstract class LoadRequest {
    protected String url;
    protected final Map<String, String> headers = new LinkedHashMap<>();

    public LoadRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public LoadRequest addHeader(String name, String value) {
        if (name != null && value != null) headers.put(name, value);
        return this;
    }
}
