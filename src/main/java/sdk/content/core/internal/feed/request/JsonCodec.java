/*
 * Builds a signed comment-create request from the text, type and group id plus whichever optional
 * fields are given. It sends the request to the comment create URL and turns the answer's data
 * object into a one-element list of RecordItem.
 */
package sdk.content.core.internal.feed.request;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import api.endpoints.ApiUrls;
import api.mix.request.AuthorMixApi;
import app.sdk.feed.data.net.item.RecordItem;
import sdk.content.core.internal.feed.callback.RequestCallback;
import sdk.content.core.internal.feed.model.PermissionUtils;

/** Creates a comment on an item, or a reply to a comment; the answer holds the created comment. */
public final class JsonCodec {
    public static void request(String text, int type, long groupId, String opinion, String authorId, String commentId,
                               String replyId, String extra, RequestCallback<PermissionUtils> callback) {
        Map<String, String> params = AuthorMixApi.buildSignedParams();
        params.put("text", text);
        params.put("type", String.valueOf(type));
        params.put("group_id", String.valueOf(groupId));
        // A null optional field is left out of the form rather than sent empty. commentId and
        // replyId go under reply_to_comment_id and reply_to_reply_id.
        if (opinion != null) params.put("opinion", opinion);
        if (authorId != null) params.put("author_id", authorId);
        if (commentId != null) params.put("reply_to_comment_id", commentId);
        if (replyId != null) params.put("reply_to_reply_id", replyId);
        if (extra != null) params.put("extra", extra);
        ContentRequest.send(ApiUrls.getCommentCreateUrl(), params, json -> {
            PermissionUtils response = new PermissionUtils();
            List<RecordItem> created = new ArrayList<>();
            JSONObject data = json.optJSONObject("data");
            // With no data object the list is set empty, not null.
            if (data != null) created.add(new RecordItem(data));
            response.setData(created);
            return response;
        }, callback);
    }
}
