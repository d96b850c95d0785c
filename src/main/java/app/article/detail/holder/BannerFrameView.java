/*
 * Holder that shows a BannerItem's prebuilt view inside a frame whose height is capped at half the
 * screen.
 */
package app.article.detail.holder;

import android.view.ViewGroup;

import com.bytedance.sdk.dp.host.core.view.MaxHeightFrameLayout;
import com.bytedance.sdk.dp.utils.InnerManager;

import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.content.feed.dp.core.holder.ItemViewHolder;
import app.content.feed.dp.core.item.BannerItem;
import app.res.ids.AppResources;
import app.tnc.util.ScreenUtils2;

public class BannerFrameView extends ItemViewHolder<BannerItem> {
    public BannerFrameView(BannerItem data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutResources.bannerFrame;
    }

    @Override
    public void onBind(ArticleViewHolder holder) {
        MaxHeightFrameLayout container = (MaxHeightFrameLayout) holder.findView(AppResources.ViewIds.container);
        container.setMaxHeight(ScreenUtils2.getScreenHeight(InnerManager.getContext()) / 2);
        if (item != null && item.view != null) {
            try {
                // A view can have only one parent, and adding it while it is still attached
                // elsewhere throws, so it is first removed from its old parent.
                if (item.view.getParent() != null) {
                    ((ViewGroup) item.view.getParent()).removeView(item.view);
                }
                // The container is cleared so only this item's view remains. A failure here is
                // printed, and addView still runs.
                container.removeAllViews();
            } catch (Exception e) {
                e.printStackTrace();
            }
            container.addView(item.view);
        }
    }
}
