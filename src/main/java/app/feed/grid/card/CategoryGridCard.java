/*
 * Shows an ad inside a grid cell for items that are AdCard instances. bindItem gets an AdLoader
 * from AdManager for the current ad session and calls bindAd to show it against an Activity. It
 * then puts the loader's view, centred, into the cell's ad container. setRecyclerView must be
 * called before createItemView, because the layout is inflated and sized from that list. If the ad
 * fails, the error is passed to the click listener as a click with only the position.
 */
package app.feed.grid.card;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.ad.feed.model.AdDrawSession;
import app.ad.feed.model.AdLoader;
import app.ad.feed.model.AdManager;
import app.feed.item.AdCard;
import app.content.sdk.core.base.item.BaseCardBinder;
import app.content.sdk.core.base.item.ViewHolder;
import app.res.ids.R;

public class CategoryGridCard extends BaseCardBinder {

    public RecyclerView recyclerView;

    public AdDrawSession actionListener;
    public CategoryGridAdapter.OnCardClickListener clickListener;

    @Override
    public boolean isForItem(Object item, int position) {
        return item instanceof AdCard;
    }

    @Override
    public Object createItemView() {
        // Uses the list's context and passes the list as parent, without attaching, so the
        // layout's root params are built for it and can be resized below.
        View layout = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.ttdp_layout_category_grid_card, recyclerView, false);

        ViewGroup.LayoutParams layoutParams = layout.getLayoutParams();
        if (layoutParams != null) {
            int recycleViewWidth = recyclerView.getWidth();
            // Before the list is laid out its width is 0, so the inflated size is kept; after
            // layout the cell uses the same width and height as the like-card grid cells.
            if (recycleViewWidth > 0) {
                layoutParams.width = LikeGridCardDelegate.cardWidth(recycleViewWidth);
                layoutParams.height = LikeGridCardDelegate.cardHeight(recycleViewWidth);
            }
            layout.setLayoutParams(layoutParams);
        }
        return layout;
    }

    /**
     * Does nothing when the loader is null or the holder is null. Otherwise it shows the ad at
     * most once, against an Activity.
     */
    public final void bindAd(final ViewHolder holder, AdLoader adLoader, final int position) {
        if (adLoader == null) {
            return;
        }
        if (holder != null) {
            // Prefer the item view's activity, falling back to the list's
            final Activity activity = holder.getItemView() != null && holder.getItemView().getContext() instanceof Activity ? (Activity) holder.getItemView().getContext() : null;
            // Fallback when the item view's context is not an Activity: the list's context is
            // used, and the early return keeps the second show below from running.
            if (activity == null && recyclerView != null && recyclerView.getContext() != null && recyclerView.getContext() instanceof Activity) {
                Activity actual = (Activity) recyclerView.getContext();
                adLoader.show(actual, new AdLoader.Listener() {
                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onError(int code, String message) {
                        if (clickListener != null) {
                            clickListener.onCardClick(null, position, null);
                        }
                    }
                });
                return;
            }
            // Reached when the item view's context is an Activity; if neither context is an
            // Activity, no ad is shown.
            if (activity != null) {
                adLoader.show(activity, new AdLoader.Listener() {
                    @Override
                    public void onClick() {

                    }

                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onError(int code, String message) {
                        if (clickListener != null) {
                            clickListener.onCardClick(null, position, null);
                        }
                    }
                });
            }

        }
    }

    public void setActionListener(AdDrawSession actionListener) {
        this.actionListener = actionListener;
    }

    public void setClickListener(CategoryGridAdapter.OnCardClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void bindItem(ViewHolder holder, Object item, final int position) {
        FrameLayout adContainer = (FrameLayout) holder.findViewById(R.id.sdk_ad_container);
        // The loader is looked up by the current session, so the setActionListener call made by
        // the adapter decides which ad is shown in this cell.
        AdLoader adLoader = AdManager.getInstance().getAdLoader(actionListener);
        if (adLoader == null) {
            // With no loader the container is left as it was, so a recycled cell can still hold
            // the previous ad view.
            return;
        }
        bindAd(holder, adLoader, position);
        View adView = adLoader.getView();
        if(adView!=null){
            // Clears the old ad from the recycled container before adding the new one, so at most
            // one ad view is added per bind.
            adContainer.removeAllViews();
            // Keeps the ad view's own width and height when it has params, and otherwise uses
            // wrap_content; in both cases it is centred in the container.
            FrameLayout.LayoutParams layoutParams = adView.getLayoutParams() == null ?
                    new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) :
                    new FrameLayout.LayoutParams(adView.getLayoutParams());
            layoutParams.gravity = Gravity.CENTER;
            adContainer.addView(adView, layoutParams);
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
}
