package app.article.detail.holder;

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
        if (item != null && item.view != null) FeedAdHolder.showInContainer(holder, item.view);
    }
}
