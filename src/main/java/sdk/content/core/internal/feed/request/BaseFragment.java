/*
 * Sends only the signed base parameters to the tab URL and wraps the answer's data object in a
 * LogRecord inside a Logger response.
 */
package sdk.content.core.internal.feed.request;

import api.endpoints.ApiUrls;
import api.mix.request.AuthorMixApi;
import app.sdk.feed.data.net.item.LogRecord;
import sdk.content.core.internal.feed.callback.RequestCallback;
import sdk.content.core.internal.feed.model.Logger;

/** The feed tabs request. */
public final class BaseFragment {
    public static void request(RequestCallback<Logger> callback) {
        // No parameters are added beyond the signed ones.
        ContentRequest.send(ApiUrls.getTabUrl(), AuthorMixApi.buildSignedParams(), json -> {
            Logger response = new Logger();
            response.setData(new LogRecord(json.optJSONObject("data")));
            return response;
        }, callback);
    }
}
