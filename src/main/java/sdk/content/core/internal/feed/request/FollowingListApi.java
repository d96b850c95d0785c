package sdk.content.core.internal.feed.request;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import api.endpoints.ApiUrls;
import api.mix.request.AuthorMixApi;
import app.feed.item.Author;
import sdk.content.core.internal.feed.callback.RequestCallback;
import sdk.content.core.internal.feed.model.BrightnessHelper;

/** One page of the users a user follows, from the cursor on. */
public final class FollowingListApi {
    public static void request(String userId, long cursor, RequestCallback<BrightnessHelper> callback) {
        Map<String, String> params = AuthorMixApi.buildSignedParams();
        params.put("user_id", userId);
        params.put("cursor", String.valueOf(cursor));
        ContentRequest.send(ApiUrls.getFollowingListUrl(), params, json -> {
            BrightnessHelper response = new BrightnessHelper();
            JSONObject data = json.optJSONObject("data");
            List<Author> users = new ArrayList<>();
            JSONArray list = data == null ? null : data.optJSONArray("list");
            if (list != null) {
                for (int i = 0; i < list.length(); i++) {
                    JSONObject user = list.optJSONObject(i);
                    if (user == null) continue;
                    Author author = new Author();
                    author.userId = user.optString("user_id", null);
                    author.name = user.optString("name", null);
                    author.avatarUrl = user.optString("avatar_url", null);
                    users.add(author);
                }
            }
            response.setData(users);
            response.hasMore = data != null && data.optBoolean("has_more");
            response.cursor = data == null ? cursor : data.optLong("cursor", cursor);
            return response;
        }, callback);
    }
}
