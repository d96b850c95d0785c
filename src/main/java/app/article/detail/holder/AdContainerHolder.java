package app.article.detail.holder;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.res.ids.AppResources;

/** The row of an ad slot that carries its view: the view in the ad container. */
public class AdContainerHolder extends ArticleBaseHolder<AdContainer> {
    public AdContainerHolder(AdContainer item) {
        super(item);
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutResources.ad_card_item;
    }

    @Override
    public void onBind(ArticleViewHolder holder) {
        if (item == null || item.view == null) return;
        FrameLayout container = holder.findView(AppResources.ViewIds.ad_container);
        if (item.view.getParent() instanceof ViewGroup) ((ViewGroup) item.view.getParent()).removeView(item.view);
        container.removeAllViews();
        container.addView(item.view);
    }
}
