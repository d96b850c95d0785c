/*
 * Sends the live item requests. requestRefreshTip and requestUserAction differ only in URL; both
 * go through send, which adds the scene and item id to the signed parameters and reads the answer
 * into a LiveStreamResponse.
 */
package sdk.content.core.internal.feed.request;

import java.util.Map;

import api.endpoints.ApiUrls;
import api.mix.request.AuthorMixApi;
import app.model2.LiveStreamResponse;
import sdk.content.core.internal.feed.callback.RequestCallback;

/** The live item requests: the refresh tip of a scene, and the log of a user's action on an item. */
public final class AdLoaderApi {
    public static void requestRefreshTip(String scene, long itemId, RequestCallback<LiveStreamResponse> callback) {
        send(ApiUrls.getRefreshTipUrl(), scene, itemId, callback);
    }

    public static void requestUserAction(String scene, long itemId, RequestCallback<LiveStreamResponse> callback) {
        send(ApiUrls.getUserActionLogUrl(), scene, itemId, callback);
    }

    private static void send(String url, String scene, long itemId, RequestCallback<LiveStreamResponse> callback) {
        Map<String, String> params = AuthorMixApi.buildSignedParams();
        params.put("scene", scene);
        params.put("item_id", String.valueOf(itemId));
        ContentRequest.send(url, params, json -> {
            LiveStreamResponse response = new LiveStreamResponse();
            // Absent fields take defaults: action_exist becomes null, and digg_count and
            // bury_count become 0, so a zero count cannot be told apart from a missing one.
            response.setActionExist(json.optString("action_exist", null));
            response.setDiggCount(json.optInt("digg_count"));
            response.setBuryCount(json.optInt("bury_count"));
            return response;
        }, callback);
    }
}
