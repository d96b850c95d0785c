/*
 * Plain-text article row that only chooses its layout by font style and leaves binding to
 * ArticleCardHolder.
 */
package app.article.detail.holder;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;

import app.res.ids.AppResources;
import app.feed.item.FeedItem;
import app.content.feed.dp.core.holder.ArticleViewHolder;

public class ArticleTextHolder extends ArticleCardHolder {

    public ArticleTextHolder(FeedItem item, boolean cardStyle) {
        super(item, cardStyle);
    }

    @Override
    public int getLayoutResId() {
        // The XL font style selects the XL layout; every other style uses the standard one.
        return DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL ?
                AppResources.LayoutResources.TEXT_ARTICLE_LAYOUT_XL :
                AppResources.LayoutResources.TEXT_ARTICLE_LAYOUT;
    }

    @Override
    public void bindItem(ArticleViewHolder holder) {
        super.bindItem(holder);
    }
}
