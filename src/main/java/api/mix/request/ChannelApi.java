/*
 * Sends a follow or unfollow request: it starts from AuthorMixApi's signed parameters and adds the
 * user, target and type, plus the source when set, all taken from the check. It posts to the
 * follow or unfollow URL and hands the callback an AdTask whose data is the answer's data object
 * wrapped in a RouteWrapper.
 */
package api.mix.request;

import java.util.Map;

import api.endpoints.ApiUrls;
import sdk.content.core.internal.feed.item.RouteWrapper;
import sdk.content.core.internal.feed.callback.RequestCallback;
import sdk.content.core.internal.feed.model.AdTask;
import sdk.content.core.internal.feed.request.BaseCheck;
import sdk.content.core.internal.feed.request.ContentRequest;

/** Follows (follow true) or unfollows the check's target user. */
public final class ChannelApi {
    public static void request(boolean follow, BaseCheck check, RequestCallback<AdTask> callback) {
        Map<String, String> params = AuthorMixApi.buildSignedParams();
        params.put("user_id", String.valueOf(check.userId));
        params.put("to_user_id", check.targetId);
        params.put("type", String.valueOf(check.type));
        // The source key is sent only when the check has one.
        if (check.source != null) params.put("source", check.source);
        ContentRequest.send(follow ? ApiUrls.getFollowUrl() : ApiUrls.getUnfollowUrl(), params, json -> {
            AdTask response = new AdTask();
            // A missing data object passes null into the RouteWrapper.
            response.setData(new RouteWrapper(json.optJSONObject("data")));
            return response;
        }, callback);
    }
}
