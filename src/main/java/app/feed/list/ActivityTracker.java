/*
 * Loads a feed list in two independent paged streams and pushes the results to the view held in
 * the base class's presenter field. loadData posts a feed request: "open" first, then "loadmore",
 * using delay as the cursor taken from the last returned item. loadMore fetches search suggestions
 * for the category in pages of 20, tracking page, total and hasMore. The loading and requesting
 * flags stop overlapping calls in each stream. The setters must run before loadData, because the
 * request is built from the fields.
 */
package app.feed.list;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

import app.fragment.proxy.BasePresenter;
import api.endpoints.DataApi;
import app.news.sdk.core.feed.callback.RequestCallback;
import app.feed.item.FeedItem;
import app.feed.item.ItemDetail;
import api.mix.request.FeedRequestBuilder;
import app.model2.PageResult;
import app.model2.PageState;

public class ActivityTracker extends BasePresenter<ListView> implements BaseFragment {
    public String category;
    public String keyword;
    public String name;
    public Map<String, Object> params;
    public boolean refresh = true;
    public long delay = 1;
    public int page = 0;
    public boolean loading;
    public boolean loadEnabled = true;
    public FeedItem pageConfig;
    public ItemDetail defaults;
    public int total;
    public boolean hasMore = true;
    public boolean detached;
    public boolean requesting;

    public void setDefaults(ItemDetail defaults) {
        this.defaults = defaults;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setPageConfig(FeedItem pageConfig) {
        this.pageConfig = pageConfig;
    }

    @Override
    public void detach() {
        super.detach();
    }

    @Override
    public void setDelegate(ListView delegate) {
        super.setDelegate(delegate);
    }

    @Override
    public void loadData() {
        // loadEnabled is replaced by each successful response's isEnabled, so once the server
        // reports false, every later loadData call does nothing.
        if (!loadEnabled) return;
        // Only one feed request may be in flight; both callbacks clear the flag, so a failed
        // request can be retried.
        if (loading) return;
        loading = true;
        // the first request opens the feed, later ones continue it
        String action = refresh ? "open" : "loadmore";
        DataApi api = DataApi.getInstance();
        RequestCallback<PageResult> callback = new RequestCallback<PageResult>() {
            @Override
            public void onSuccess(PageResult data) {
                // Cleared even when data is null, so the next call sends "loadmore".
                refresh = false;
                loading = false;
                if (data == null) {
                    if (presenter != null) {
                        // A null result is reported as code -3 with no items.
                        presenter.showData(-3, null);
                    }
                    return;
                }
                presenter.showTotal(data.getOffset());
                if (!data.getChildren().isEmpty()) {
                    // The last child's cursor becomes the next request's cursor, e.g. a last item
                    // with cursor 57 makes the following "loadmore" send 57.
                    FeedItem latest = (FeedItem) data.getChildren().get(data.getChildren().size() - 1);
                    if (latest != null) {
                        delay = latest.getCursor();
                    }
                }
                loadEnabled = data.isEnabled();
                presenter.setRefreshing(loadEnabled);
                presenter.showData(0, data.getChildren());
            }

            @Override
            public void onError(int errorCode, String msg, @Nullable PageResult data) {
                loading = false;
                if (presenter != null) {
                    presenter.showData(errorCode, null);
                }
            }
        };
        FeedRequestBuilder builder = FeedRequestBuilder.create();
        builder.setAction(action);
        builder.setName(name);
        builder.setKeyword(keyword);
        builder.setCategory(category);
        builder.setEnabled(true);
        // the page config wins over the defaults
        int sceneId = pageConfig != null ? pageConfig.getSceneId() : defaults != null ? defaults.getDefaultSceneId() : 0;
        builder.setSceneId(sceneId);
        // Negative cursors are clamped, e.g. delay -5 is sent as 0; before any response the cursor
        // is 1.
        builder.setCursor(Math.max(delay, 0));
        api.requestPost(callback, builder, params);
    }

    @Override
    public void release() {
        // Only sets detached; repeated calls return early.
        if (detached) return;
        detached = true;
    }

    @Override
    public void loadMore() {
        if (presenter == null) return;
        if (!hasMore) return;
        if (requesting) return;
        requesting = true;
        // The first call asks for page 0; each response's cursor becomes the page for the next
        // call.
        DataApi.getInstance().requestSearchSuggest(category, page, 20, new RequestCallback<PageState>() {
            @Override
            public void onSuccess(PageState data) {
                requesting = false;
                page = data.getCursor();
                total = data.getTotal();
                hasMore = data.hasMore();
                if (presenter != null) {
                    presenter.showMore(0, (List) data.getItems());
                }
            }

            @Override
            public void onError(int errorCode, String msg, @Nullable PageState data) {
                requesting = false;
                if (presenter != null) {
                    presenter.showMore(errorCode, null);
                }
                // page is left unchanged on error, so resetting hasMore lets the next loadMore
                // retry the same page.
                hasMore = true;
            }
        });
    }
}
