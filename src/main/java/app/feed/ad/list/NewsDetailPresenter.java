/*
 * Loads a news detail page's related articles and tag links and passes them to the attached view,
 * placing ad cards into the article list at configured positions. loadRelatedNews fetches the
 * article info. If the first ad slot is still open but no ad can be inserted yet, the page waits
 * in pendingResult until message 11 arrives, either after 500 ms or sooner when the ad registry
 * reports an event for relatedAdCodeId. insertAds keeps itemCount, adPosition and the two slot
 * flags across calls, so later pages continue the same ad spacing. setNewsParams must run first,
 * since both loaders return early without params.
 */
package app.feed.ad.list;

import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.bytedance.sdk.dp.utils.LG;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdEventTracker;
import app.ad.feed.model.AdManager;
import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.AdLoadListener;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import content.sdk.dp.core.service.callback.RequestCallback;
import app.dp.sdk.core.card.event.CardEvent;
import app.feed.item.AdCard;
import app.feed.item.FeedItem;
import api.endpoints.DataApi;
import app.model2.PageResult;
import sdk.content.core.internal.feed.model.BrightnessHelper;
import sdk.content.internal.core.feed.settings.DeviceConfig;
import app.fragment.proxy.BasePresenter;
import app.tnc.util.MainThreadHandler;

// The page's view is this package's list view (NewsListCallback): the related news arrive as its data, the tags after them.
public class NewsDetailPresenter extends BasePresenter<NewsListCallback> implements RelatedNewsCallback, MainThreadHandler.Callback {
    private static final String TAG = "NewsDetailPresenter";
    // 广告信息
    public AdDrawSession adModel;
    // 详情页参数
    public ActivityTracker newsParams;

    // 距上一个广告的 item 数量
    public int itemCount = 0;
    // 当前位置（含广告）
    public int adPosition = -1;
    // 是否可以添加第一个广告
    public boolean canShowFirstAd = true;
    // 是否可以添加第二个广告
    public boolean canShowSecondAd = true;

    /**
     * Runs on the main looper and delivers message 11 to handleMessage.
     */
    public MainThreadHandler handler;
    /**
     * Holds a fetched page while it waits for the first ad, and is cleared once the page reaches
     * the view.
     */
    public RelatedResult pendingResult;
    /**
     * Stops overlapping related-news requests. It is reset on failure, on direct delivery and in
     * handleMessage.
     */
    public boolean loadingRelated = false;
    public String relatedAdCodeId;

    public NewsDetailPresenter() {
        handler = new MainThreadHandler(Looper.getMainLooper(), this);
    }

    @Override
    public void detach() {
        super.detach();
        // Removing all messages drops any delayed message 11 that is still queued.
        AdDrawRegistry.getInstance().unregister(adListener);
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * A CardEvent whose card id matches relatedAdCodeId replaces the 500 ms timer with an
     * immediate message 11, so a waiting page is released as soon as the ad arrives. With a null
     * relatedAdCodeId nothing matches, and only the timer releases the page.
     */
    public AdLoadListener adListener = new AdLoadListener() {
        @Override
        public void onCardEvent(BaseCardEvent event) {
            if (event instanceof CardEvent) {
                CardEvent cardEvent = (CardEvent) event;
                if (relatedAdCodeId != null && relatedAdCodeId.equals(cardEvent.getCardId())) {
                    // Removing first keeps a single message 11 in the queue.
                    handler.removeMessages(11);
                    // Only the first matching event matters, so the listener unregisters itself.
                    AdDrawRegistry.getInstance().unregister(adListener);
                    handler.sendEmptyMessage(11);
                }
            }
        }
    };

    public void loadRelatedNews() {
        if (newsParams == null || newsParams.params == null || newsParams.feedItem == null) return;
        if (loadingRelated) return;
        loadingRelated = true;

        long itemId = newsParams.itemId;
        // When itemId is 0 the group id is used instead, so itemId 0 with group id 42 requests 42.
        // A group id that is not positive leaves 0.
        if (itemId == 0 && newsParams.feedItem.getGroupId() > 0) {
            itemId = newsParams.feedItem.getGroupId();
        }
        DataApi.getInstance().requestArticleInfo(newsParams.articleId,
                newsParams.feedItem.getGroupId(),
                newsParams.feedItem.getCategoryId(), itemId, new RequestCallback<PageResult>() {
            @Override
            public void onSuccess(PageResult data) {
                LG.d(TAG, "NewsRelated.onApiSuccess: " + data.getChildren().size());

                // The page waits only while the first slot is unused and AdManager cannot insert
                // at index 0. loadingRelated stays true meanwhile, so repeated calls return early.
                if (canShowFirstAd && !AdManager.getInstance().canInsertAd(adModel, 0)) {
                    pendingResult = new RelatedResult(data);
                    handler.sendEmptyMessageDelayed(11, 500);
                } else {
                    AdDrawRegistry.getInstance().unregister(adListener);
                    loadingRelated = false;
                    if (presenter != null) presenter.onDataLoaded(insertAds(data.getChildren()));
                }
            }

            @Override
            public void onFailure(int requestType, String message, @Nullable PageResult data) {
                LG.d(TAG, "NewsRelated.onApiFailure: " + requestType + ", " + message);
                loadingRelated = false;
                // A null list tells the view that loading failed.
                if (presenter != null) presenter.onDataLoaded(null);
            }
        });
    }

    public static class RelatedResult {
        public PageResult pageResult;

        public RelatedResult(PageResult pageResult) {
            this.pageResult = pageResult;
        }
    }

    public void loadRelatedTags() {
        // Tags are fetched only when related mode is 1.
        if (DeviceConfig.getSettings().getRelatedMode() != 1) return;
        if (newsParams == null || newsParams.feedItem == null) return;
        DataApi.getInstance().requestFollowingList(newsParams.articleId,
                newsParams.feedItem.getGroupId(),
                new RequestCallback<BrightnessHelper>() {
                    @Override
                    public void onSuccess(BrightnessHelper entity) {
                        if (entity == null) return;
                        List<String> titles = entity.getTitles();
                        List<String> links = entity.getUrls();
                        // A null entity or a missing list returns without calling onMoreLoaded,
                        // while onFailure passes null.
                        if (titles == null || links == null) return;
                        List<TextItem> texts = new ArrayList<>();
                        // Titles and links are paired by index, stopping at the shorter list, so 3
                        // titles and 2 links give 2 items.
                        for (int i = 0; i < titles.size() && i < links.size(); i++) {
                            texts.add(new TextItem(titles.get(i), links.get(i)));
                        }
                        if (presenter != null) presenter.onMoreLoaded(texts);
                    }

                    @Override
                    public void onFailure(int requestType, String message, @Nullable BrightnessHelper entity) {
                        if (presenter != null) presenter.onMoreLoaded(null);
                    }
                });
    }

    /**
     * Reports an unfilled slot to AdEventTracker with the current adPosition. It reaches the
     * params' ad listener only when that listener and adModel both exist.
     */
    public final void notifyAdFillFail(int adFirstPos, int adFollowSep, int adFollowPos) {
        AdEventTracker.getInstance().trackAdFillFail(adModel, adFirstPos, adFollowSep, adFollowPos, adPosition);

        // 上报事件
        if (null != newsParams && null != newsParams.params && null != newsParams.params.mAdListener && null != adModel) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("ad_id", adModel.getAdId());
            extra.put("ad_first_pos", adFirstPos);
            extra.put("ad_follow_sep", adFollowSep);
            extra.put("ad_follow_pos", adFollowPos);
            newsParams.params.mAdListener.onDPAdFillFail(extra);
        }
    }

    /**
     * Resetting itemCount makes the spacing for the next slot count from this ad.
     */
    public final void addAdItem(List<Object> items) {
        itemCount = 0;
        items.add(new AdCard());
    }

    @Override
    public void setDelegate(NewsListCallback view) {
        super.setDelegate(view);
        AdDrawRegistry.getInstance().register(adListener);
    }

    public void setAdModel(AdDrawSession model) {
        this.adModel = model;
    }

    public final List<Object> insertAds(List<FeedItem> items) {
        if (items == null) return null;
        // The flag is true when ads are disabled or hidden, and in that case the items are
        // returned with no ad cards; ad insertion only runs when this is false.
        boolean isAdClose = !newsParams.isAdEnabled() || DeviceConfig.getSettings().isAdHidden();
        if (isAdClose) {
            List<Object> list = new ArrayList<>();
            for (FeedItem item : items) {
                list.add(item);
            }
            return list;
        }

        // These are the defaults, replaced by the related-feed values when the feed item is marked
        // related.
        int adFirstPos = DeviceConfig.getSettings().getFirstAdPos();
        int adFollowSep = DeviceConfig.getSettings().getFollowSep();
        int adFollowPos = DeviceConfig.getSettings().getFollowPos();

        if (newsParams != null && newsParams.feedItem != null && newsParams.feedItem.isRelated()) {
            adFirstPos = DeviceConfig.getSettings().getRelatedFirstAdPos();
            adFollowSep = DeviceConfig.getSettings().getRelatedFollowSep();
            adFollowPos = DeviceConfig.getSettings().getRelatedFollowPos();
        }

        List<Object> list = new ArrayList<>();
        // 第一个广告在 adFirstPos 处，第二个在其后 adFollowPos 处，之后按 adFollowSep 间隔插入
        int adLoadSize = 0;
        // Each ad goes before the current item. With first 3, follow 5, sep 4 and every ad
        // insertable, the list is i1 i2 AD i3 i4 i5 i6 AD i7 i8 i9 AD i10. The item after an ad is
        // not counted, so the second ad comes adFollowPos entries after the first. adPosition
        // starts at -1 and rises once per item and once per ad.
        for (FeedItem item : items) {
            itemCount++;
            adPosition++;
            if (canShowFirstAd && itemCount >= adFirstPos) {
                // The slot is used up even when the insert fails. itemCount is not reset then, so
                // the next slot can fill on the very next item.
                canShowFirstAd = false;
                if (AdManager.getInstance().canInsertAd(adModel, adLoadSize)) {
                    addAdItem(list);
                    adLoadSize++;
                    adPosition++;
                } else {
                    notifyAdFillFail(adFirstPos, adFollowSep, adFollowPos);
                }
            } else if (!canShowFirstAd && canShowSecondAd && itemCount >= adFollowPos - 1) {
                canShowSecondAd = false;
                if (AdManager.getInstance().canInsertAd(adModel, adLoadSize)) {
                    addAdItem(list);
                    adLoadSize++;
                    adPosition++;
                } else {
                    notifyAdFillFail(adFirstPos, adFollowSep, adFollowPos);
                }
            } else if (!canShowFirstAd && !canShowSecondAd && itemCount >= adFollowSep - 1) {
                // After both single slots are used, this branch repeats at every adFollowSep
                // interval with no limit.
                if (AdManager.getInstance().canInsertAd(adModel, adLoadSize)) {
                    addAdItem(list);
                    adLoadSize++;
                    adPosition++;
                } else {
                    notifyAdFillFail(adFirstPos, adFollowSep, adFollowPos);
                }
            }
            list.add(item);
        }

        return list;
    }

    public void setNewsParams(ActivityTracker params) {
        this.newsParams = params;
        if (newsParams != null && newsParams.params != null) {
            // The related ad code id is taken from params here, and the listener compares card ids
            // against it.
            relatedAdCodeId = newsParams.params.mRelatedAdCodeId;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 11 comes either from the timer or from the ad listener. It ends loading and
        // passes the waiting page through insertAds. If no view is attached, pendingResult is
        // kept.
        if (msg.what == 11) {
            handler.removeMessages(11);
            loadingRelated = false;
            if (presenter != null && pendingResult != null) {
                LG.d(TAG, "NewsRelated.onApiSuccess: first ad come");
                presenter.onDataLoaded(insertAds(pendingResult.pageResult.getChildren()));
                pendingResult = null;
            }
        }
    }
}
