/*
 * Requests one page of feed items through DataApi, using the category and tag from an
 * ActivityTracker, and passes the first item, or null, to a LoadCallback. The loading flag allows
 * only one request in flight at a time, and both response paths clear it.
 */
package app.news.feed;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.DPWidgetNewsParams;

import app.sdk.dp.core.ui.feed.list.ActivityTracker;
import app.model2.PageResult;
import api.mix.request.FeedRequestBuilder;
import api.endpoints.DataApi;
import app.feed.item.FeedItem;
import app.sdk.dp.core.net.callback.RequestCallback;

public class NewsFeedLoader {

    /**
     * Set before the request is sent; a load() call made while it is true is dropped, not queued.
     */
    public boolean loading;
    public String category;
    public ActivityTracker params;
    public LoadCallback callback;

    public interface LoadCallback {
        void onLoaded(FeedItem feedItem);
    }

    public NewsFeedLoader(ActivityTracker params, LoadCallback callback) {
        this.loading = false;
        this.params = params;
        this.callback = callback;
        if (params != null) {
            DPWidgetNewsParams newsParams = params.newsParams;
            // Captured once here, so a later change to params.category does not reach new
            // requests.
            this.category = params.category;
        }
    }

    public void load() {
        if (params == null) {
            return;
        }
        if (loading) {
            return;
        }
        loading = true;
        DataApi dataApi = DataApi.getInstance();
        // Delivers the first item of the page, or null when the request fails
        RequestCallback<PageResult> requestCallback = new RequestCallback<PageResult>() {
            @Override
            public void onSuccess(PageResult result) {
                loading = false;
                if (callback != null) {
                    FeedItem feedItem = null;
                    // An empty or missing page reaches the callback as null, the same as a
                    // failure.
                    if (result != null && result.getChildren() != null && !result.getChildren().isEmpty()) {
                        feedItem = result.getChildren().get(0);
                    }
                    callback.onLoaded(feedItem);
                }
            }

            @Override
            public void onFailure(int code, String errorMsg, @Nullable PageResult result) {
                loading = false;
                if (callback != null) {
                    callback.onLoaded(null);
                }
            }
        };
        FeedRequestBuilder requestBuilder = FeedRequestBuilder.create();
        requestBuilder.setCategory(category);
        requestBuilder.setTag(params.tag);
        dataApi.requestSubmit(requestCallback, requestBuilder, params.getRequestExtras());
    }

    /**
     * A response that arrives after this still clears loading but reaches no callback, and later
     * load() calls return at once because params is null.
     */
    public void release() {
        this.callback = null;
        this.params = null;
    }
}
