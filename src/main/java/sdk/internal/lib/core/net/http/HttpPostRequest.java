package sdk.internal.lib.core.net.http;

import java.util.Map;

import ad.load.callback.LoadCallback;
import sdk.content.internal.core.feed.request.RequestImpl;

/** The form POST request that TaskManager.newRequest hands out; setCallback sends it. */
public class HttpPostRequest extends RequestImpl {
    public HttpPostRequest setBody(Map<String, String> params) {
        setParams(params);
        return this;
    }

    public void setCallback(LoadCallback<String> callback) {
        enqueue(callback);
    }
}
