package app.article.detail.holder;

import app.feed.item.FeedItem;
import app.res.ids.AppResources;

/** An article card of the card layout marked as an ad article: its title and source line. */
public class AdArticleHolder extends ArticleCardHolder {
    public AdArticleHolder(FeedItem item, boolean cardStyle) {
        super(item, cardStyle);
    }

    @Override
    public int getLayoutResId() {
        return AppResources.LayoutResources.TEXT_ARTICLE_LAYOUT;
    }
}
