package api.mix.request;

import org.json.JSONObject;

import api.endpoints.ApiUrls;
import app.model2.DetailResult;
import sdk.content.core.internal.feed.callback.RequestCallback;
import sdk.content.core.internal.feed.request.ContentRequest;

/** The signed-in user's profile detail. */
public final class DetailService {
    private DetailService() {
    }

    public static void requestDetail(RequestCallback<DetailResult> callback) {
        // The user endpoint that nothing else in the tree calls is taken as the profile detail's.
        ContentRequest.send(ApiUrls.getNickNameUrl(), AuthorMixApi.buildSignedParams(), json -> {
            DetailResult result = new DetailResult();
            JSONObject data = json.optJSONObject("data");
            result.setData(data);
            if (data != null) {
                result.likeCount = data.optInt("like_count");
                result.followCount = data.optInt("following_count");
            }
            return result;
        }, callback);
    }
}
