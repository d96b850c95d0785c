/*
 * Binds AdCard list items by putting an ad view from AdManager into the item's container.
 * setAdapterListener must come first: it stores the listener and reads the ad session that
 * bindView uses to look up a loader. bindView then starts a load with the item's activity and, if
 * the loader has a view, puts that view in the container. Load errors go back to the listener as
 * onItemClick with a null view.
 */
package app.feed.ad.list;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import app.content.sdk.core.base.item.BaseCardBinder;
import app.content.sdk.core.base.item.ViewHolder;
import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdLoader;
import app.ad.feed.model.AdManager;
import app.ad.feed.model.AdViewHelper;
import app.feed.item.AdCard;
import app.res.ids.AppResources;

public class PageAdProvider extends BaseCardBinder {

    public FeedAdapter.FeedAdapterListener adapterListener;
    /**
     * Null until a non-null listener is set; setting a null listener later keeps the previous
     * session.
     */
    public AdDrawSession adItem;

    @Override
    public Object getTemplate() {
        return AppResources.LayoutResources.item_page_ad;
    }

    @Override
    public void bindView(ViewHolder holder, final Object item, final int position) {
        final FrameLayout adContainer = (FrameLayout) holder.findViewById(AppResources.ViewIds.ad_container);
        AdLoader adLoader = AdManager.getInstance().getLoader(adItem);
        if (adLoader == null) {
            return;
        }
        loadAd(holder, adLoader, position);
        View adView = adLoader.getView();
        if (adView != null) {
            // Clears the container first so a recycled holder shows only this ad view.
            adContainer.removeAllViews();
            adContainer.addView(adView);
            AdViewHelper.markAsAd(adContainer);
        }
    }

    public void setAdapterListener(FeedAdapter.FeedAdapterListener adapterListener) {
        this.adapterListener = adapterListener;
        if (adapterListener == null) {
            return;
        }
        adItem = adapterListener.getAdInfo();
    }

    public final void loadAd(ViewHolder holder, AdLoader adLoader, final int position) {
        if (adLoader == null || holder == null) {
            return;
        }
        Activity activity = null;
        // No load is started when the item view's context is not an Activity.
        if (holder.getItemView() != null && holder.getItemView().getContext() instanceof Activity) {
            activity = (Activity) holder.getItemView().getContext();
        }
        if (activity == null) {
            return;
        }
        adLoader.load(activity, new AdLoader.Logger() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onError(int code, String message) {
                if (adapterListener != null) {
                    adapterListener.onItemClick(null, position);
                }
            }

            @Override
            public void onAdClose() {

            }
        });
    }

    @Override
    public boolean isForType(Object item, int type) {
        return item instanceof AdCard;
    }
}
