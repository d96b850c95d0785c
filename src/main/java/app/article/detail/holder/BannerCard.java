/*
 * Binds a carousel card built from the data holder's banners list. A per-page factory inflates
 * each banner item, loads its first cover image, widens the title's right margin and sends taps to
 * either the video or the article detail path. A page-change listener writes the selected page
 * back to the holder and reports each page's exposure at most once. selectedIndex and exposureMap
 * live on the data holder rather than on the view, so a rebind restores the last page and does not
 * report a page again. The factory and listener are attached before setDataList, so they are
 * already in place when the list is handed to the banner.
 */
package app.article.detail.holder;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.bytedance.sdk.dp.host.core.view.DPBanner;
import com.bytedance.sdk.dp.utils.InnerManager;

import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.content.sdk.core.module.image.ImageLoader;
import app.content.sdk.core.module.image.ImageRequestBuilder;
import app.content.sdk.core.base.listener.ClickListener;
import app.content.feed.sdk.host.exposure.ExposureTracker;
import app.feed.item.CoverImage;
import app.feed.item.FeedItem;
import app.res.ids.AppResources;
import app.tnc.util.ScreenUtils2;

/**
 * Card whose data is a BannerDataHolder; onBind reads and writes its banners, selectedIndex and
 * exposureMap fields.
 */
public class BannerCard extends ArticleBaseHolder<BannerDataHolder> {
    public BannerCard(BannerDataHolder data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutResources.bannerCard;
    }

    @Override
    public void onBind(ArticleViewHolder holder) {
        final DPBanner banner = (DPBanner) holder.getView(AppResources.ViewIds.bannerView);
        // Builds one page view per call; data that is not a NativeDataWrapper, or a wrapper with a
        // null model, still returns the inflated view but leaves it unfilled.
        banner.setItemFactory(new DPBanner.oOooOooO() {
            @Override
            public View o0O0O00(ViewGroup container, int position, DPBanner.o0O0O00 data) {
                View view = LayoutInflater.from(container.getContext()).inflate(AppResources.LayoutResources.bannerItem, container, false);
                if (data instanceof NativeDataWrapper) {
                    final FeedItem model = ((NativeDataWrapper) data).o0O0O00();
                    if (model != null) {
                        // Uses only the first cover image, and falls back to null when the list is
                        // absent or empty, so the loader receives a null URL.
                        String videoCover = (model.getCoverImages() != null && !model.getCoverImages().isEmpty())?
                                ((CoverImage) model.getCoverImages().get(0)).getUrl() : null;
                        ImageRequestBuilder builder = ImageLoader.with(InnerManager.getContext()).load(videoCover);
                        builder.tag("draw_video");
                        // RGB_565 stores 2 bytes per pixel instead of ARGB_8888's 4, which halves
                        // cover bitmap memory at the cost of alpha.
                        builder.config(Bitmap.Config.RGB_565);
                        builder.fit();
                        builder.centerCrop();
                        builder.into((ImageView) view.findViewById(AppResources.ViewIds.bannerItemCover));
                        TextView titleTv = view.findViewById(AppResources.ViewIds.bannerItemTitle);
                        // For example, with 3 banners the extra right margin is dpToPx(3 * 8 + 40)
                        // = dpToPx(64), added on top of the layout's own margin.
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) titleTv.getLayoutParams();
                        // Keep the title clear of the page indicator, which grows with the item count
                        params.setMargins(params.leftMargin,  params.topMargin,
                                params.rightMargin + ScreenUtils2.dpToPx(banner.getRealCount() * 8 + 40),
                                params.bottomMargin);
                        titleTv.setText(model.getTitle());
                        view.setOnClickListener(new ClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                // isVideo picks startDrawVideo; any other item opens the detail
                                // page with the card's channel and newsParams.
                                if (model.isVideo()) {
                                    ArticleBaseHolder.startDrawVideo(newsParams, model);
                                } else {
                                    ArticleBaseHolder.openNewsDetail(channel, newsParams, model);
                                }
                            }
                        });
                    }
                }
                return view;
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Saved before the guards below, so the page is restored on rebind even when the
                // host is unavailable or the position is out of range.
                item.selectedIndex = position;
                if (hostContext == null || !hostContext.isAvailable()) {
                    return;
                }
                // Guards the list access, since the reported position could fall outside the
                // banners list.
                if (position >= ((BannerDataHolder) BannerCard.this.item).banners.size() || position < 0) {
                    return;
                }
                // This local named item shadows the holder field, which is why field access in
                // this block goes through BannerCard.this.item.
                DPBanner.o0O0O00 item = BannerCard.this.item.banners.get(position);
                if (item instanceof NativeDataWrapper) {
                    FeedItem model = ((NativeDataWrapper) item).o0O0O00();
                    if (model == null) {
                        return;
                    }
                    // Report each banner page's exposure only once
                    if (!(BannerCard.this.item.exposureMap.get(position) != null && BannerCard.this.item.exposureMap.get(position))) {
                        // A missing map entry and a false entry both count as not yet reported;
                        // the put after the report marks the page.
                        ExposureTracker.reportShow(channel, newsParams.mScene, adRequest.getKey(),
                                newsParams.mBannerFromGroupId, model.getGroupId());
                        BannerCard.this.item.exposureMap.put(position, true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        banner.setDataList(item.banners);
        // Restores the page only when it lies within the banner's real count, which also rejects a
        // negative index.
        if (item.selectedIndex >= 0 && item.selectedIndex < banner.getRealCount()) {
            banner.setCurrentItem(item.selectedIndex);
        }
    }
}
