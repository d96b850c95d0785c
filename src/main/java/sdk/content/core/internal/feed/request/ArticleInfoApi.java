/*
 * Sends a signed request for one article to the article info URL and reads the answer with the
 * shared page parser, as the stream requests do.
 */
package sdk.content.core.internal.feed.request;

import java.util.Map;

import api.endpoints.ApiUrls;
import api.mix.request.ApiResponseParser;
import api.mix.request.AuthorMixApi;
import app.model2.PageResult;
import sdk.content.core.internal.feed.callback.RequestCallback;

/** The details of one article (its url and ids), answered as a page of feed items. */
public final class ArticleInfoApi {
    public static void request(String url, long itemId, long adId, long groupId, RequestCallback<PageResult> callback) {
        Map<String, String> params = AuthorMixApi.buildSignedParams();
        params.put("article_url", url);
        // The numeric ids go as decimal text, so item id 42 is sent as "42"; the url is put as
        // given.
        params.put("item_id", String.valueOf(itemId));
        params.put("ad_id", String.valueOf(adId));
        params.put("group_id", String.valueOf(groupId));
        ContentRequest.send(ApiUrls.getArticleInfoUrl(), params, ApiResponseParser::parse, callback);
    }
}
