/*
 * Gathers feed, comment, follow and search requests behind one entry point. Each method hands its
 * arguments straight to a request class and passes the caller's RequestCallback on unchanged, so
 * no method returns a response. Some methods are static; the rest are instance methods reached
 * through the lazily created singleton from getInstance. formatDuration is the only method that
 * builds a value itself, filling the comment-page template from ApiUrls. buildHeaders substitutes
 * a default FeedRequestBuilder for null before asking ActivityTracker for the headers.
 */
package api.endpoints;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.Map;

import sdk.content.core.internal.feed.callback.RequestCallback;
import sdk.content.core.internal.feed.model.AbstractRecyclerFragment;
import sdk.content.core.internal.feed.model.AdTask;
import sdk.content.core.internal.feed.model.AnalyticsHub;
import sdk.content.core.internal.feed.model.BrightnessHelper;
import sdk.content.core.internal.feed.model.ColoredHintPage;
import app.model2.LiveStreamResponse;
import sdk.content.core.internal.feed.model.Logger;
import app.model2.PageResult;
import app.model2.PageState;
import sdk.content.core.internal.feed.model.PermissionUtils;
import sdk.content.core.internal.feed.request.ActivityTracker;
import sdk.content.core.internal.feed.request.AdLoaderApi;
import sdk.content.core.internal.feed.request.AppContextHolder;
import sdk.content.core.internal.feed.request.ArticleInfoApi;
import api.mix.request.AuthorMixApi;
import sdk.content.core.internal.feed.request.BaseCheck;
import sdk.content.core.internal.feed.request.BaseFragment;
import api.mix.request.ChannelApi;
import sdk.content.core.internal.feed.request.CommentActionApi;
import api.mix.request.FeedRequestBuilder;
import sdk.content.core.internal.feed.request.FollowingListApi;
import sdk.content.core.internal.feed.request.JsonCodec;
import sdk.content.core.internal.feed.util.AdSlot2;

public final class DataApi {

    /**
     * Volatile, so a thread reading it outside the lock in getInstance sees a fully constructed
     * object.
     */
    public static volatile DataApi instance;

    public static void getFeedTabs(RequestCallback<Logger> callback) {
        BaseFragment.request(callback);
    }

    public static void requestFollowState(String key, boolean flag, RequestCallback<AbstractRecyclerFragment> callback) {
        AppContextHolder.request(key, flag, callback);
    }

    public static DataApi getInstance() {
        // Double-checked locking: once the field is set, the outer null test skips the lock, and
        // the inner test stops two threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (DataApi.class) {
                if (instance == null) {
                    instance = new DataApi();
                }
            }
        }
        return instance;
    }

    public static String formatDuration(String origin, long durationMillis) {
        // The template's first %s receives durationMillis as decimal digits and the second
        // receives AdSlot2.encode(origin); with durationMillis 42 the path segment reads a42.
        return String.format(Locale.getDefault(), ApiUrls.getCommentPageTemplate(), durationMillis, AdSlot2.encode(origin));
    }

    /**
     * Both FollowManager senders use this method; the boolean carries their direction, and
     * baseBean carries source, user id, target id and type.
     */
    public static void requestAction(boolean b, @NonNull BaseCheck baseBean, RequestCallback<AdTask> callback) {
        ChannelApi.request(b, baseBean, callback);
    }

    public void requestCommentAction(String data, String itemId, RequestCallback<ColoredHintPage> callback) {
        CommentActionApi.request(data, itemId, callback);
    }

    public void requestArticleInfo(String url, long itemId, long adId, long groupId, RequestCallback<PageResult> callback) {
        ArticleInfoApi.request(url, itemId, adId, groupId, callback);
    }

    public void requestPost(RequestCallback<PageResult> callback, FeedRequestBuilder formBody, Map<String, Object> builder) {
        // The form builder goes through FeedRequestBuilder.normalize before posting, and the map
        // travels as a separate argument; requestSubmit does the same for ActivityTracker.submit.
        ActivityTracker.post(callback, FeedRequestBuilder.normalize(formBody), builder);
    }

    public void requestRefreshTip(String permissionUtils, long type, RequestCallback<LiveStreamResponse> callback) {
        AdLoaderApi.requestRefreshTip(permissionUtils, type, callback);
    }

    public void requestCreateComment(String data, int type, long id, String opinion, String authorId, String commentId, String replyId, String defaultValue, RequestCallback<PermissionUtils> callback) {
        JsonCodec.request(data, type, id, opinion, authorId, commentId, replyId, defaultValue, callback);
    }

    public void requestSubmit(RequestCallback<PageResult> callback, FeedRequestBuilder formBody, Map<String, Object> builder) {
        ActivityTracker.submit(callback, FeedRequestBuilder.normalize(formBody), builder);
    }

    public void requestRelatedArticles(long mediaId, int type, int isFromHome, long data, RequestCallback<AnalyticsHub> callback) {
        AuthorMixApi.fetchRelated(mediaId, type, isFromHome, data, callback);
    }

    public void requestFollowingList(String permissionUtils, long type, RequestCallback<BrightnessHelper> callback) {
        FollowingListApi.request(permissionUtils, type, callback);
    }

    public void requestSearchSuggest(String key, int offset, int isShareToDouyin, RequestCallback<PageState> callback) {
        // The call goes to AuthorMixApi.fetchAuthorMixes, the class requestRelatedArticles also
        // uses, with key, offset and the flag in that order.
        AuthorMixApi.fetchAuthorMixes(key, offset, isShareToDouyin, callback);
    }

    public void requestUserAction(String cid, long uid, RequestCallback<LiveStreamResponse> callback) {
        AdLoaderApi.requestUserAction(cid, uid, callback);
    }

    public Map<String, String> buildHeaders(FeedRequestBuilder builder) {
        // Without a builder, fall back to a default one for the given scene
        if (builder == null) {
            // A fresh builder is created on every null call, so nothing is shared between calls,
            // and a builder passed in keeps whatever scene it already has.
            builder = FeedRequestBuilder.create();
            builder.setScene("open_sv_daoliu_card");
        }
        return ActivityTracker.buildHeaders(builder);
    }
}
