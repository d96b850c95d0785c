/*
 * Drives a feed screen by issuing network requests and publishing their outcomes through LiveData
 * fields for the UI to observe. loadMore pages through favorite videos using page as a cursor, and
 * refresh pulls a batch of cards using categoryId as its offset. Each replaces its cursor with the
 * value the server returns, so the next call continues where the last one stopped. The loading,
 * refreshing and submitting flags drop repeat calls while a request is pending. Progress,
 * dismissal and failure toasts go out on the inherited uiEvents stream, and non-empty pages
 * trigger cover-image prefetching.
 */
package app.feed.viewmodel;

import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.List;

import app.sdk.content.core.data.api.AnalyticsHub;
import api.mix.request.DetailService;
import api.mix.request.FavoriteApi;
import api.mix.request.FeedRequestBuilder;
import app.sdk.content.core.data.callback.RequestCallback;
import app.content.sdk.core.module.image.ImageLoader;
import app.feed.item.FeedItem;
import app.feed.item.ItemDetail;
import app.model2.DetailResult;
import app.model2.AdLoaderApi;
import app.model2.PageResult2;
import app.model2.SubmitResult;
import app.res.ids.AppResources;
import app.fragment.proxy.BaseViewModel;
import app.fragment.proxy.BaseViewModel.Resource;
import app.fragment.proxy.BaseViewModel.ResultStatus;
import app.fragment.proxy.BaseViewModel.UiEventType;

public class FeedViewModel extends BaseViewModel {
    /**
     * Cursor for loadMore; starts at zero and is overwritten only by a non-empty response.
     */
    public int page = 0;
    /**
     * Sent as the offset of each refresh request and replaced by the position of each non-empty
     * response.
     */
    public int categoryId = 0;

    public MutableLiveData<Resource<List<FeedItem>>> loadMoreResult = new MutableLiveData<>();
    public MutableLiveData<Resource<List<ItemDetail>>> refreshResult = new MutableLiveData<>();
    public MutableLiveData<DetailResult> detailResult = new MutableLiveData<>();
    public MutableLiveData<Resource<SubmitResult>> submitResult = new MutableLiveData<>();

    /**
     * In-flight guards: each is set before its request and cleared in both callbacks, so a call
     * made while one is pending returns without doing anything.
     */
    public boolean refreshing;
    public boolean loading;
    public boolean submitting;

    public int getPage() {
        return page;
    }

    /**
     * Requests 20 favorite videos at the current page. On a non-empty page it posts the list with
     * hasMore. On an empty or missing page it posts null data marked SUCCESS and leaves page
     * unchanged, so the next call asks for the same page again. On error it posts null marked
     * FAILED.
     */
    public void loadMore(boolean showProgress) {
        if (loading) {
            return;
        }
        loading = true;
        // showProgress only controls the SHOW event; DISMISS_PROGRESS is posted after every
        // response either way.
        if (showProgress) {
            postEvent(uiEvents, new Resource<>(UiEventType.SHOW_PROGRESS));
        }
        FavoriteApi.requestFavoriteVideos(20, page, new RequestCallback<PageResult2>() {
            @Override
            public void onSuccess(PageResult2 pageResult) {
                loading = false;
                List<FeedItem> list;
                // The cursor moves only when the list is non-empty; for example, a returned index
                // of 20 makes the next call request page 20, while -3 is stored as 0.
                if (pageResult != null && (list = pageResult.data) != null
                        && !list.isEmpty()) {
                    // The next request reuses this value as its page argument, so the offset the
                    // server returned is stored as is; the following clamp keeps it non-negative.
                    page = pageResult.getPageIndex();
                    // clamp the stored page index at zero
                    page = Math.max(page, 0);

                    boolean hasMore = pageResult.hasMore();
                    Resource<List<FeedItem>> resource = new Resource<>(list);
                    resource.setHasMore(hasMore);
                    postEvent(loadMoreResult, resource);
                    // Prefetching starts after the page is posted, so it does not delay delivery
                    // of the list.
                    prefetchFeeds(list);
                } else {
                    postEvent(loadMoreResult, new Resource<List<FeedItem>>(null).setResult(ResultStatus.SUCCESS));
                }
                postEvent(uiEvents, new Resource<>(UiEventType.DISMISS_PROGRESS));
            }

            @Override
            public void onFailure(int code, String msg, @Nullable PageResult2 pageResult) {
                loading = false;
                postEvent(loadMoreResult, new Resource<List<FeedItem>>(null).setResult(ResultStatus.FAILED));
                postEvent(uiEvents, new Resource<>(UiEventType.DISMISS_PROGRESS));
                Resource<UiEventType> toast = new Resource<>(UiEventType.SHOW_TOAST);
                // The toast text is read from app resources through InnerManager's context when
                // the failure arrives.
                toast.setMessage(InnerManager.getContext().getResources().getString(AppResources.string.request_failed));
                postEvent(uiEvents, toast);
            }
        });
    }

    /**
     * No in-flight guard here, so each call starts a new request. Observers of detailResult
     * receive null both on failure and when the returned result is missing or not valid, so null
     * means no usable detail.
     */
    public void loadDetail() {
        DetailService.requestDetail(new RequestCallback<DetailResult>() {
            @Override
            public void onSuccess(DetailResult data) {
                if (data != null && data.isValid()) {
                    postEvent(detailResult, data);
                } else {
                    postEvent(detailResult, null);
                }
            }

            @Override
            public void onFailure(int code, String msg, @Nullable DetailResult data) {
                postEvent(detailResult, null);
            }
        });
    }

    /**
     * Sends the given items through sendInvalidFavorites. The callback's data is wrapped as it
     * arrives, so either a SUCCESS or a FAILED resource may carry null.
     */
    public void submitItems(List<FeedItem> items) {
        if (submitting) {
            return;
        }
        submitting = true;
        FavoriteApi.sendInvalidFavorites(items, new RequestCallback<SubmitResult>() {
            @Override
            public void onSuccess(SubmitResult data) {
                submitting = false;
                postEvent(submitResult, new Resource<>(data).setResult(ResultStatus.SUCCESS));
            }

            @Override
            public void onFailure(int code, String msg, @Nullable SubmitResult data) {
                submitting = false;
                postEvent(submitResult, new Resource<>(data).setResult(ResultStatus.FAILED));
            }
        });
    }

    /**
     * Follows the same flow as loadMore against the feed endpoint, posting to refreshResult and
     * asking for 20 items.
     */
    public void refresh(boolean showProgress) {
        if (refreshing) {
            return;
        }
        refreshing = true;
        if (showProgress) {
            postEvent(uiEvents, new Resource<>(UiEventType.SHOW_PROGRESS));
        }
        FeedRequestBuilder request = new FeedRequestBuilder();
        request.setCount(20);
        request.setOffset(categoryId);
        AnalyticsHub.requestFeed(request, new RequestCallback<AdLoaderApi>() {
            @Override
            public void onSuccess(AdLoaderApi pageResult) {
                refreshing = false;
                List<ItemDetail> list;
                if (pageResult != null && (list = pageResult.data) != null
                        && !list.isEmpty()) {
                    // The returned position becomes the offset of the next refresh; on an empty
                    // response the old offset stays.
                    categoryId = pageResult.getPosition();

                    Resource<List<ItemDetail>> resource = new Resource<>(list);
                    // hasMore for refreshed cards comes from isReady on the response.
                    resource.setHasMore(pageResult.isReady());
                    postEvent(refreshResult, resource);
                    prefetchCards(list);
                } else {
                    postEvent(refreshResult, new Resource<List<ItemDetail>>(null).setResult(ResultStatus.SUCCESS));
                }
                postEvent(uiEvents, new Resource<>(UiEventType.DISMISS_PROGRESS));
            }

            @Override
            public void onFailure(int code, String msg, @Nullable AdLoaderApi pageResult) {
                refreshing = false;
                postEvent(refreshResult, new Resource<List<ItemDetail>>(null).setResult(ResultStatus.FAILED));
                postEvent(uiEvents, new Resource<>(UiEventType.DISMISS_PROGRESS));
                Resource<UiEventType> toast = new Resource<>(UiEventType.SHOW_TOAST);
                toast.setMessage(InnerManager.getContext().getResources().getString(AppResources.string.request_failed));
                postEvent(uiEvents, toast);
            }
        });
    }

    // Warms the image cache with each item's cover.
    public final void prefetchCards(List<ItemDetail> list) {
        // A null list is ignored. Covers whose URL is null or empty are skipped, because
        // TextUtils.isEmpty treats both as empty.
        if (list == null) {
            return;
        }
        for (ItemDetail item : list) {
            if (!TextUtils.isEmpty(item.getCoverUrl())) {
                ImageLoader.with(InnerManager.getContext()).load(item.getCoverUrl()).preload();
            }
        }
    }

    // Warms the image cache with each item's cover.
    public final void prefetchFeeds(List<FeedItem> list) {
        // A null list is ignored. Covers whose URL is null or empty are skipped, because
        // TextUtils.isEmpty treats both as empty.
        if (list == null) {
            return;
        }
        for (FeedItem item : list) {
            if (!TextUtils.isEmpty(item.getCoverUrl())) {
                ImageLoader.with(InnerManager.getContext()).load(item.getCoverUrl()).preload();
            }
        }
    }
}
