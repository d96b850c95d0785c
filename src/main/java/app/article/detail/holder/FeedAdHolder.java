package app.article.detail.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.content.feed.dp.core.holder.ItemViewHolder;
import app.res.ids.AppResources;
import app.sdk.news.core.widget.model.FeedAdItem;

/** The row of a loaded feed ad: the ad's view in the ad container. */
public class FeedAdHolder extends ItemViewHolder<FeedAdItem> {
    public FeedAdHolder(FeedAdItem item) {
        super(item);
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutResources.ad_card_item;
    }

    @Override
    public void onBind(ArticleViewHolder holder) {
        View view = item == null || item.ad == null ? null : item.ad.getAdView();
        if (view != null) showInContainer(holder, view);
    }

    /** Moves an ad's view into the row's ad container. */
    static void showInContainer(ArticleViewHolder holder, View view) {
        FrameLayout container = holder.findView(AppResources.ViewIds.ad_container);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        container.removeAllViews();
        container.addView(view);
    }
}
