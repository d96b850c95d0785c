/*
 * Sends one signed request carrying the user id to the block or unblock URL and wraps the answer's
 * data object in a SlotInfo.
 */
package sdk.content.core.internal.feed.request;

import java.util.Map;

import api.endpoints.ApiUrls;
import api.mix.request.AuthorMixApi;
import app.sdk.feed.data.net.item.SlotInfo;
import sdk.content.core.internal.feed.callback.RequestCallback;
import sdk.content.core.internal.feed.model.AbstractRecyclerFragment;

/** Blocks (block true) or unblocks a user. */
public final class AppContextHolder {
    public static void request(String userId, boolean block, RequestCallback<AbstractRecyclerFragment> callback) {
        Map<String, String> params = AuthorMixApi.buildSignedParams();
        params.put("user_id", userId);
        // The block flag only chooses the URL; both cases send the same parameters and read the
        // answer the same way.
        ContentRequest.send(block ? ApiUrls.getBlockUrl() : ApiUrls.getUnblockUrl(), params, json -> {
            AbstractRecyclerFragment response = new AbstractRecyclerFragment();
            response.setData(new SlotInfo(json.optJSONObject("data")));
            return response;
        }, callback);
    }
}
