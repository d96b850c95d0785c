/*
 * Sends feed stream requests. post and submit both go through stream, which merges the signed base
 * parameters, the builder's values and the non-null extras into one form. It sends that form to
 * the stream URL with the headers from buildHeaders and reads the answer with the shared page
 * parser.
 */
package sdk.content.core.internal.feed.request;

import java.util.HashMap;
import java.util.Map;

import api.endpoints.ApiUrls;
import api.mix.request.ApiResponseParser;
import api.mix.request.AuthorMixApi;
import api.mix.request.FeedRequestBuilder;
import app.model2.PageResult;
import app.tnc.util.HashUtils;
import sdk.content.core.internal.feed.callback.RequestCallback;

/** The feed stream requests: the builder's values and the extras over the signed parameters. */
public final class ActivityTracker {
    public static void post(RequestCallback<PageResult> callback, FeedRequestBuilder builder, Map<String, Object> extras) {
        stream(callback, builder, extras);
    }

    public static void submit(RequestCallback<PageResult> callback, FeedRequestBuilder builder, Map<String, Object> extras) {
        stream(callback, builder, extras);
    }

    private static void stream(RequestCallback<PageResult> callback, FeedRequestBuilder builder, Map<String, Object> extras) {
        Map<String, String> params = AuthorMixApi.buildSignedParams();
        // Later puts win: a builder value replaces a signed parameter with the same key, and an
        // extra replaces both.
        params.putAll(builder.toParams());
        if (extras != null) {
            for (Map.Entry<String, Object> e : extras.entrySet()) {
                // Null extras are skipped, and other values are sent as their string form; for
                // example, an Integer 20 becomes "20".
                if (e.getValue() != null) params.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        ContentRequest.send(ApiUrls.getStreamUrl(), buildHeaders(builder), params, ApiResponseParser::parse, callback);
    }

    /** The headers of a feed request: a fresh salt, and the scene when the builder names one. */
    public static Map<String, String> buildHeaders(FeedRequestBuilder builder) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Salt", HashUtils.randomShortId());
        Object scene = builder.get("scene");
        // With no scene in the builder the header is left out; the salt is always sent.
        if (scene != null) headers.put("Scene", String.valueOf(scene));
        return headers;
    }
}
