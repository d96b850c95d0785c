/*
 * Binds the large single-cover article card. It picks the XL or normal layout from the global
 * article list font style. After the base binding it loads the first cover URL into a rounded
 * image view, using the configured corner radius and a request size of half the screen width by
 * half the large cover height.
 */
package app.article.detail.holder;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.host.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.utils.InnerManager;

import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.feed.item.CoverImage;
import app.feed.item.FeedItem;
import sdk.content.internal.core.feed.settings.DeviceConfig;
import app.res.ids.AppResources;
import app.tnc.util.ScreenUtils2;

public class LargeCard extends ArticleCardHolder {

    public LargeCard(FeedItem model, boolean isDisPlay) {
        super(model, isDisPlay);
    }

    @Override
    public int getLayoutResId() {
        return DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL?
                AppResources.LayoutResources.largeCardXl : AppResources.LayoutResources.largeCard;
    }

    @Override
    public void bindItem(ArticleViewHolder holder) {
        super.bindItem(holder);
        // The base binding always runs, but a null item stops here before any image work.
        if (item == null) {
            return;
        }
        final FeedItem model = ((FeedItem) item);
        String coverImage = null;
        // Only the first cover is used; with no covers the URL stays null.
        if (model.getCoverImages() != null && !model.getCoverImages().isEmpty()) {
            coverImage = ((CoverImage) model.getCoverImages().get(0)).getUrl();
        }
        DPRoundImageView imageView = (DPRoundImageView) holder.getView(AppResources.ViewIds.largeCardCover);
        imageView.setCornerRadius(DeviceConfig.getInstance().getImageCornerRadius());
        // The request size is half the real size: on a 1080px-wide screen it asks for 540px, and
        // the height is half of largeCoverHeight in pixels.
        holder.setImageUrl(AppResources.ViewIds.largeCardCover, coverImage, ScreenUtils2.getScreenWidth(InnerManager.getContext()) / 2,
                InnerManager.getContext().getResources().getDimensionPixelSize(AppResources.DimenResources.largeCoverHeight) / 2);
    }
}
