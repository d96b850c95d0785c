/*
 * Binds the small-cover article card. The global font style picks both the layout and the cover
 * dimensions, so the XL layout always gets the XL image size. After the base binding it loads the
 * first cover URL into a rounded image view with the configured corner radius.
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

public class SmallCard extends ArticleCardHolder {
    public SmallCard(FeedItem model, boolean isDisPlay) {
        super(model, isDisPlay);
    }

    @Override
    public int getLayoutResId() {
        return DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL?
                AppResources.LayoutResources.smallCardXl : AppResources.LayoutResources.smallCard;
    }

    @Override
    public void bindItem(ArticleViewHolder holder) {
        super.bindItem(holder);
        // The base binding always runs, but a null item stops here before the cover is loaded.
        if (item == null) {
            return;
        }
        final FeedItem model = ((FeedItem) item);
        String coverImage = null;
        // Only the first cover is used; with no covers the URL stays null.
        if (model.getCoverImages() != null && !model.getCoverImages().isEmpty()) {
            coverImage = ((CoverImage) model.getCoverImages().get(0)).getUrl();
        }
        DPRoundImageView imageView = (DPRoundImageView) holder.getView(AppResources.ViewIds.smallCardCover);
        imageView.setCornerRadius(DeviceConfig.getInstance().getImageCornerRadius());
        // Uses the same font style test as getLayoutResId, so the requested image size matches the
        // layout that was inflated.
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            // Requests half of each XL dimension's pixel size; for example, if smallCoverWidthXl
            // resolved to 240px, the request width would be 120px.
            holder.setImageUrl(AppResources.ViewIds.smallCardCover, coverImage,
                    InnerManager.getContext().getResources().getDimensionPixelSize(AppResources.DimenResources.smallCoverWidthXl) / 2,
                    InnerManager.getContext().getResources().getDimensionPixelSize(AppResources.DimenResources.smallCoverHeightXl) / 2);
        } else {
            // Same halving as the XL branch, applied to the normal small cover dimensions.
            holder.setImageUrl(AppResources.ViewIds.smallCardCover, coverImage,
                    InnerManager.getContext().getResources().getDimensionPixelSize(AppResources.DimenResources.smallCoverWidth) / 2,
                    InnerManager.getContext().getResources().getDimensionPixelSize(AppResources.DimenResources.smallCoverHeight) / 2);
        }
    }
}
