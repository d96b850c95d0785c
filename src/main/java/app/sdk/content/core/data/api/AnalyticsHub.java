package app.sdk.content.core.data.api;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import api.endpoints.ApiUrls;
import api.mix.request.AuthorMixApi;
import api.mix.request.FeedRequestBuilder;
import app.feed.item.ItemDetail;
import app.model2.AdLoaderApi;
import sdk.content.core.internal.feed.callback.RequestCallback;
import sdk.content.core.internal.feed.request.ContentRequest;

/** The signed-in user's follow list, one page from the request's offset on. */
public final class AnalyticsHub {
    private AnalyticsHub() {
    }

    /**
     * Sends the request's count and its offset as the list's cursor; the answer holds the users as
     * ItemDetail rows (id, name as title, avatar as url, followed), has_more as ready and the next cursor as position.
     */
    public static void requestFeed(FeedRequestBuilder request, RequestCallback<AdLoaderApi> callback) {
        Map<String, String> params = AuthorMixApi.buildSignedParams();
        params.put("count", String.valueOf(request.get("count")));
        params.put("cursor", String.valueOf(request.get("offset")));
        ContentRequest.send(ApiUrls.getFollowingListUrl(), params, json -> {
            AdLoaderApi page = new AdLoaderApi();
            JSONObject data = json.optJSONObject("data");
            List<ItemDetail> users = new ArrayList<>();
            JSONArray list = data == null ? null : data.optJSONArray("list");
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject user = list.optJSONObject(i);
                    if (user == null) continue;
                    ItemDetail item = new ItemDetail();
                    item.id = user.optString("user_id", null);
                    item.setTitle(user.optString("name", null));
                    item.setUrl(user.optString("avatar_url", null));
                    item.setFollowed(true);
                    users.add(item);
                }
            }
            page.setData(users);
            page.setReady(data != null && data.optBoolean("has_more"));
            page.setPosition(data == null ? 0 : data.optInt("cursor"));
            return page;
        }, callback);
    }
}
