package sdk.content.core.internal.feed.request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

import api.endpoints.ApiUrls;
import api.mix.request.AuthorMixApi;
import sdk.content.core.internal.feed.callback.RequestCallback;
import sdk.content.core.internal.feed.model.BrightnessHelper;

/**
 * An article's related tags (its suggested search words), each with its title and link. The news
 * detail page asks for them by the article's id and its group id.
 */
public final class FollowingListApi {
    public static void request(String articleId, long groupId, RequestCallback<BrightnessHelper> callback) {
        Map<String, String> params = AuthorMixApi.buildSignedParams();
        params.put("article_id", articleId);
        params.put("group_id", String.valueOf(groupId));
        ContentRequest.send(ApiUrls.getSearchSuggestUrl(), params, json -> {
            BrightnessHelper response = new BrightnessHelper();
            JSONArray list = json.optJSONArray("data");
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject tag = list.optJSONObject(i);
                    if (tag == null) continue;
                    response.titles.add(tag.optString("title", null));
                    response.urls.add(tag.optString("url", null));
                }
            }
            return response;
        }, callback);
    }
}
