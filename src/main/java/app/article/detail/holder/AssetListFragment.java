/*
 * Binds an ad card into a list row: on bind it looks up the loader for the holder's ad request,
 * optionally styles the row as a rounded card with side margins, starts the ad through the host
 * activity and places the loader's view into the ad container. If the ad reports an error, the row
 * is passed to the host context as a normal item click.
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

import app.ad.feed.model.AdLoader;
import app.ad.feed.model.AdManager;
import app.feed.item.AdCard;
import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.res.ids.AppResources;
import app.tnc.util.ScreenUtils2;

 public class AssetListFragment extends ArticleBaseHolder<AdCard> {

    /**
     * When true, rows get 12 dp side margins, a card background and corners rounded at 15 dp.
     */
    public boolean cardStyle = false;

    public AssetListFragment(AdCard data, boolean cardStyle) {
        super(data);
        this.cardStyle = cardStyle;
    }

    public static Object getAdItem(AssetListFragment holder) {
        return holder.item;
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutResources.ad_card_item;
    }

    /**
     * Needs the row's context to be an Activity; with any other context, or a null ad or holder,
     * nothing is shown and no callbacks run.
     */
    public final void requestAd(ArticleViewHolder viewHolder, AdLoader ad) {
        if (ad == null || viewHolder == null) {
            return;
        }
        Activity activity = null;
        if (viewHolder.itemView.getContext() instanceof Activity) {
            activity = (Activity) viewHolder.itemView.getContext();
        }
        if (activity == null) {
            return;
        }
        ad.show(activity, new AdLoader.AdRewardListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onSkip() {
            }

            // Only errors are handled: the item is handed to the host's item-click handler with a
            // null view.
            @Override
            public void onError(int code, String error) {
                if (hostContext != null) {
                    hostContext.onItemClick(null, item);
                }
            }
        });
    }

    public void bindView(View view) {
        if (cardStyle) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                // The cast requires the row to sit in a RecyclerView; params of another type would
                // throw ClassCastException.
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) params;
                lp.leftMargin = ScreenUtils2.dpToPx(12);
                lp.rightMargin = ScreenUtils2.dpToPx(12);
                view.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onBind(ArticleViewHolder viewHolder) {
        bindView(viewHolder.itemView);
        FrameLayout layout = (FrameLayout) viewHolder.findViewById(AppResources.ViewIds.ad_container);
        AdLoader adLoader = AdManager.getInstance().findAd(adRequest);
        // Without a loader the method stops before styling, and the container is left as it was.
        if (adLoader == null) {
            return;
        }
        if (cardStyle) {
            viewHolder.itemView.setBackgroundColor(InnerManager.getContext().getResources().getColor(AppResources.DrawableResources.card_background));
            viewHolder.itemView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(new Rect(0, 0, view.getWidth(), view.getHeight()), ScreenUtils2.dpToPx(15));
                }
            });

            // Clipping applies the rounded outline to the row's content, not only to its shadow.
            viewHolder.itemView.setClipToOutline(true);
        }
        requestAd(viewHolder, adLoader);
        View view = adLoader.getAdView();
        if (view != null) {
            // Old children are removed first so a recycled row shows only this loader's view.
            layout.removeAllViews();
            layout.addView(view);
        }
    }
}
