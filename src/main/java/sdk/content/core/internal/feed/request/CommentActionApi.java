/*
 * Sends a signed delete request with the comment id and the item id and answers with an empty
 * ColoredHintPage.
 */
package sdk.content.core.internal.feed.request;

import java.util.Map;

import api.endpoints.ApiUrls;
import api.mix.request.AuthorMixApi;
import sdk.content.core.internal.feed.callback.RequestCallback;
import sdk.content.core.internal.feed.model.ColoredHintPage;

/** Deletes a comment of an item. */
public final class CommentActionApi {
    public static void request(String commentId, String itemId, RequestCallback<ColoredHintPage> callback) {
        Map<String, String> params = AuthorMixApi.buildSignedParams();
        params.put("comment_id", commentId);
        params.put("group_id", itemId);
        // The parser reads nothing from the body. ContentRequest still sets ret, msg and req_id,
        // and those decide between onSuccess and onError.
        ContentRequest.send(ApiUrls.getCommentDeleteUrl(), params, json -> new ColoredHintPage(), callback);
    }
}
