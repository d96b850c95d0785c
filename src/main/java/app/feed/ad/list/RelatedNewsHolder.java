/*
 * Renders a video FeedItem as a related-news row and handles taps on it. isForViewType accepts a
 * FeedItem only if it reports isVideo after prepare() has run. bindData then fills the title, the
 * clipped source, the duration, the play count, the title colour for read or unread, and a cover
 * image. onItemClick builds a RelatedNewsBuilder from the presenter and opens the news detail
 * activity with it. It then tells the presenter, reports a click map to the news listener if one
 * is present, and marks the item read. setPresenter must be called before any click, because
 * onItemClick uses the presenter without a null check. Read state lives both on FeedItem and in
 * the LiveCacheManager singleton, keyed by group id.
 */
package app.feed.ad.list;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.host.act.DPNewsDetailActivity;
import com.bytedance.sdk.dp.utils.InnerManager;

import java.util.HashMap;

import app.res.ids.AppResources;
import app.tnc.util.CountFormatter;
import app.article.detail.holder.CategoryLogger;
import app.feed.item.FeedItem;
import sdk.content.internal.core.feed.util.LiveCacheManager;
import app.content.sdk.core.base.item.BaseCardBinder;
import app.content.sdk.core.base.item.ViewHolder;

public class RelatedNewsHolder extends BaseCardBinder {
    /**
     * Supplies the related source, the current video item and the page extra for a click, and
     * receives onItemOpened afterwards.
     */
    public FeedAdapter.FeedAdapterListener presenter;

    @Override
    public Object getLayoutId() {
        // The global font style picks the layout variant; bindData uses the same check to choose
        // the matching cover size.
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            return AppResources.LayoutResources.item_related_news_large;
        }
        return AppResources.LayoutResources.item_related_news;
    }

    public void setPresenter(FeedAdapter.FeedAdapterListener feedAdapterListener) {
        this.presenter = feedAdapterListener;
    }

    @Override
    public void bindData(ViewHolder viewHolder, Object obj, int i) {
        if (viewHolder != null && (obj instanceof FeedItem)) {
            FeedItem feedItem = (FeedItem) obj;
            viewHolder.setText(AppResources.ViewIds.news_title, feedItem.getTitle());
            // The source name is passed through CountFormatter.limitLength with a limit of 12.
            viewHolder.setText(AppResources.ViewIds.news_source, CountFormatter.limitLength(feedItem.getSource(), 12));
            viewHolder.setText(AppResources.ViewIds.news_video_duration, CountFormatter.formatDuration(feedItem.getVideoDuration()));
            int count = feedItem.getPlayCount();
            String unit = "";
            // counts of ten thousand or more are shown in units of 万
            if (count >= 10000) {
                // Integer division truncates, so 15800 becomes "1万" while 9999 stays "9999".
                count /= 10000;
                unit = "万";
            }
            viewHolder.setText(AppResources.ViewIds.news_count, count + unit);
            // The title counts as read if either the item flag or the shared group-id cache says
            // so, so a row rebound after a click keeps the read colour.
            if (feedItem.isRead() || LiveCacheManager.getInstance().contains(feedItem.getGroupId())) {
                viewHolder.setTextColor(AppResources.ViewIds.news_title, InnerManager.getContext().getResources().getColor(AppResources.ColorResources.news_title_read));
            } else {
                viewHolder.setTextColor(AppResources.ViewIds.news_title, InnerManager.getContext().getResources().getColor(AppResources.ColorResources.news_title_unread));
            }
            // The video cover is preferred, with the first cover-list entry as fallback; if
            // neither exists, coverUrl stays null and is passed to setImage as null.
            String coverUrl = feedItem.getVideoCover() != null ? feedItem.getVideoCover().getUrl() : null;
            if (coverUrl == null && feedItem.getCoverList() != null && !feedItem.getCoverList().isEmpty()) {
                coverUrl = feedItem.getCoverList().get(0).getUrl();
            }
            if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
                // The requested image size is half of each dimension resource in pixels, for
                // example 300 px wide gives 150.
                viewHolder.setImage(AppResources.ViewIds.news_cover, coverUrl, InnerManager.getContext().getResources().getDimensionPixelSize(AppResources.DimenResources.cover_width_large) / 2, InnerManager.getContext().getResources().getDimensionPixelSize(AppResources.DimenResources.cover_height_large) / 2);
            } else {
                viewHolder.setImage(AppResources.ViewIds.news_cover, coverUrl, InnerManager.getContext().getResources().getDimensionPixelSize(AppResources.DimenResources.cover_width) / 2, InnerManager.getContext().getResources().getDimensionPixelSize(AppResources.DimenResources.cover_height) / 2);
            }
        }
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object obj, int i) {
        if (viewHolder != null && (obj instanceof FeedItem)) {
            FeedItem feedItem = (FeedItem) obj;
            RelatedNewsBuilder tracker = RelatedNewsBuilder.create();
            // The builder takes the related source, the category, the page extra, the item and the
            // news params from the presenter before the detail page is opened with it.
            tracker.setSequenceInfo(true, this.presenter.getRelatedSource());
            tracker.setCategory(this.presenter.getVideoItem().category);
            tracker.setPageExtra(this.presenter.getPageExtra());
            tracker.setData(feedItem);
            tracker.setNewsParams(this.presenter.getVideoItem().newsParams);
            DPNewsDetailActivity.oOo0oooO(tracker);
            this.presenter.onItemOpened();
            // The click map is built only when the news params and their listener are both
            // non-null.
            if (!(this.presenter.getVideoItem().newsParams == null || this.presenter.getVideoItem().newsParams.mListener == null)) {
                HashMap hashMap = new HashMap();
                hashMap.put("group_id", feedItem.getGroupId());
                hashMap.put("category_name", this.presenter.getVideoItem().category);
                hashMap.put("enter_from", CategoryLogger.resolveClickSource(this.presenter.getVideoItem().category, true));
                hashMap.put("content_type", feedItem.isVideo() ? "video" : "text");
                hashMap.put("title", feedItem.getTitle());
                hashMap.put("video_duration", feedItem.getVideoDuration());
                hashMap.put("video_size", feedItem.getVideoSize());
                hashMap.put("category", feedItem.getCategory());
                // author_name is left out of the map when the item has no author.
                if (feedItem.getAuthor() != null) {
                    hashMap.put("author_name", feedItem.getAuthor().getName());
                }
                hashMap.put("is_stick", feedItem.isStick());
                hashMap.put("cover_list", feedItem.getCoverList());
                this.presenter.getVideoItem().newsParams.mListener.onDPRelatedNewsClick(hashMap);
            }
            feedItem.setRead(true);
            viewHolder.setTextColor(AppResources.ViewIds.news_title, InnerManager.getContext().getResources().getColor(AppResources.ColorResources.news_title_read));
            LiveCacheManager.getInstance().add(feedItem.getGroupId());
        }
    }

    @Override
    public boolean isForViewType(Object obj, int i) {
        FeedItem feedItem = null;
        if (obj instanceof FeedItem) {
            feedItem = (FeedItem) obj;
        }
        if (feedItem == null) {
            return false;
        }
        // prepare() runs before isVideo is checked, so every FeedItem offered here is prepared,
        // whether or not it is accepted.
        feedItem.prepare();
        if (!feedItem.isVideo()) {
            return false;
        }
        return true;
    }
}
