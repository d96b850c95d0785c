/*
 * Related-article row that embeds one ad in its container view. bindItem stores the view holder
 * and, when card style is on, styles the row as a rounded card. It then requests an ad through
 * AdManager, and the loaded AdLoader is shown against the hosting Activity with its view placed in
 * the container. onDetach destroys the ad, so a later bind requests a new one.
 */
package app.article.detail.holder;

import android.app.Activity;
import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.List;

import app.res.ids.AppResources;
import app.tnc.util.ScreenUtils2;
import app.ad.feed.model.AdLoadCallbacks;
import app.ad.feed.model.AdLoader;
import app.ad.feed.model.AdManager;
import app.ad.feed.model.AdParamsBuilder;
import app.feed.item.FeedItem;
import app.content.feed.dp.core.holder.ArticleViewHolder;

public class RelatedArticleHolder extends ArticleCardHolder {

    /** Ad style of the related item's ad: a feed ad in the row (express feed style). */
    public int adSlotId = 2;
    /**
     * Ad for this row: null until the load callback delivers one, and null again after onDetach.
     */
    public AdLoader loadedItem;
    /**
     * View holder from the latest bindItem, read by bindLoadedItem when a load completes.
     */
    public ArticleViewHolder holder;
    public boolean cardStyle;

    public RelatedArticleHolder(FeedItem item, boolean cardStyle) {
        super(item, cardStyle);
        this.cardStyle = cardStyle;
    }

    @Override
    public int getLayoutResId() {
        return AppResources.LayoutResources.RELATED_ARTICLE_LAYOUT;
    }

    public final void loadRelatedItem(FeedItem item) {
        // A request is made only while no ad is stored; otherwise the stored ad is bound again
        // without loading.
        if (loadedItem == null) {
            AdParamsBuilder builder = AdParamsBuilder.create();
            builder.setScene(item.getScene());
            builder.setAdInfo(item);
            AdManager.getInstance().loadAd(adSlotId, builder, new AdLoadCallbacks.LoadListener() {
                @Override
                public void onLoaded(List<AdLoader> adLoaders) {
                    if (adLoaders != null && !adLoaders.isEmpty()) {
                        // Only the first loader in the list is kept.
                        loadedItem = adLoaders.get(0);
                        bindLoadedItem();
                    }
                }

                @Override
                public void onError(int code, String msg) {

                }
            });
        } else {
            bindLoadedItem();
        }
    }

    @Override
    public void applyItemMargins(View convertView) {
        if (cardStyle) {
            ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
            if (layoutParams != null) {
                // The cast assumes the row sits in a RecyclerView. In card style each side gets a
                // 12 dp margin.
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
                params.leftMargin = ScreenUtils2.dpToPx(12.0F);
                params.rightMargin = ScreenUtils2.dpToPx(12.0F);
                convertView.setLayoutParams(params);
            }
        }
    }

    public final void bindLoadedItem() {
        if (item == null) {
            return;
        }
        // The id check stops an ad loaded for one FeedItem from appearing in a row whose item has
        // since changed.
        if (loadedItem == null || loadedItem.getAdInfo().getItemId() != item.getItemId()) {
            return;
        }
        FrameLayout container = (FrameLayout) holder.findViewById(AppResources.ViewIds.CONTAINER_VIEW);
        // Show is requested before the ad view is added to the container.
        prepareItem(holder, loadedItem);
        View view = loadedItem.getView();
        // A view that already has a parent is left alone, because adding it would throw
        // IllegalStateException. Otherwise old children are removed so the container holds only
        // this ad.
        if (view != null && view.getParent() == null) {
            container.removeAllViews();
            container.addView(view);
        }
    }

    public final void prepareItem(ArticleViewHolder holder, AdLoader item) {
        if (item == null || holder == null) {
            return;
        }
        Activity activity = null;
        // The ad needs an Activity; a row whose context is not one shows nothing.
        if (holder.itemView.getContext() instanceof Activity) {
            activity = (Activity) holder.itemView.getContext();
        }
        if (activity == null) {
            return;
        }
        item.show(activity, new AdLoader.ShowCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onError(int code, String msg) {
                // A show failure is reported to the host as a click on this row's item, with a
                // null view.
                if (hostContext != null) {
                    hostContext.onItemClick(null, RelatedArticleHolder.this.item);
                }
            }

            @Override
            public void onClose() {

            }
        });
    }

    @Override
    public void onDetach(ArticleViewHolder holder) {
        super.onDetach(holder);
        if (loadedItem != null) {
            // Destroyed and cleared so the next bind loads a fresh ad instead of reusing this one.
            loadedItem.destroy();
            loadedItem = null;
        }
    }

    @Override
    public void bindItem(ArticleViewHolder holder) {
        // Stored before the null check so bindLoadedItem always sees the current holder.
        this.holder = holder;

        if (item == null) {
            return;
        }
        if (cardStyle) {
            holder.itemView.setBackgroundColor(InnerManager.getContext().getResources().getColor(AppResources.DrawableResources.CARD_BACKGROUND_COLOR));
            holder.itemView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline is a rectangle of the row's current size with 15 dp corners, and
                    // setClipToOutline then clips the content to it.
                    Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                    outline.setRoundRect(rect, ScreenUtils2.dpToPx(15.0F));
                }
            });
            holder.itemView.setClipToOutline(true);
        }

        loadRelatedItem(item);
    }
}
