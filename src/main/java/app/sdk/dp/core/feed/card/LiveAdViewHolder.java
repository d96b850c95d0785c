package app.sdk.dp.core.feed.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.DPWidgetLiveCardParams;

import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdLoader;
import app.ad.feed.model.AdManager;
import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.content.feed.dp.core.holder.ItemViewHolder;
import app.feed.item.FeedItem;
import app.res.ids.AppResources;
import live.card.presenter.AnalyticsHub;
import sdk.content.internal.core.feed.util.LruCache2;

/**
 * The ad row of the live card list: the ad that the page's session loaded, taken once for this row and kept in
 * the page's cache so a rebound row shows the same ad; the page's click listener drops the row's item.
 */
public class LiveAdViewHolder extends ItemViewHolder<FeedItem> {
    public final DPWidgetLiveCardParams params;
    public final AdDrawSession session;
    public final LruCache2<LiveAdViewHolder, AdLoader> cache;
    public final AnalyticsHub clickListener;

    public LiveAdViewHolder(FeedItem item, DPWidgetLiveCardParams params, AdDrawSession session,
                            LruCache2<LiveAdViewHolder, AdLoader> cache, AnalyticsHub clickListener) {
        super(item);
        this.params = params;
        this.session = session;
        this.cache = cache;
        this.clickListener = clickListener;
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutResources.ad_card_item;
    }

    @Override
    public void onBind(ArticleViewHolder holder) {
        FrameLayout container = holder.findView(AppResources.ViewIds.ad_container);
        AdLoader ad = cache.get(this);
        if (ad == null) {
            ad = AdManager.getInstance().findAd(session);
            if (ad != null) cache.put(this, ad);
        }
        View view = ad == null ? null : ad.getView();
        // With no loaded ad the row stays empty.
        if (view == null) {
            container.removeAllViews();
            return;
        }
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.removeAllViews();
        container.addView(view);
    }
}
