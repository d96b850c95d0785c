/*
 * Renders a non-video FeedItem as a text related-news row and handles taps on it. It mirrors the
 * video holder, with three differences. The count shows the view count through
 * CountFormatter.formatCount with argument 2. The cover comes only from the first cover-list entry
 * and goes into news_text_cover. isForViewType rejects videos before calling prepare(). A click
 * fills a RelatedNewsBuilder from the presenter, opens the news detail activity, reports to the
 * listener if one exists, and marks the item read on the item, on screen and in the
 * LiveCacheManager cache. setPresenter must be called before any click.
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

public class RelatedNewsTextHolder extends BaseCardBinder {
    /**
     * Supplies the related source, the video item and the page extra, and receives onItemOpened
     * after a row is opened.
     */
    public FeedAdapter.FeedAdapterListener presenter;

    @Override
    public Object getLayoutId() {
        // Under FONT_XL the large text layout is used; bindData picks the large cover dimensions
        // under the same check.
        if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
            return AppResources.LayoutResources.item_related_news_text_large;
        }
        return AppResources.LayoutResources.item_related_news_text;
    }

    public void setPresenter(FeedAdapter.FeedAdapterListener feedAdapterListener) {
        this.presenter = feedAdapterListener;
    }

    @Override
    public void bindData(ViewHolder viewHolder, Object obj, int i) {
        if (viewHolder != null && (obj instanceof FeedItem)) {
            FeedItem feedItem = (FeedItem) obj;
            viewHolder.setText(AppResources.ViewIds.news_title, feedItem.getTitle());
            viewHolder.setText(AppResources.ViewIds.news_source, CountFormatter.limitLength(feedItem.getSource(), 12));
            // The empty-string prefix turns the formatter's result into the text set on the view.
            viewHolder.setText(AppResources.ViewIds.news_count, "" + CountFormatter.formatCount(feedItem.getViewCount(), 2));
            // Either the item flag or the shared group-id cache marks the title as read.
            if (feedItem.isRead() || LiveCacheManager.getInstance().contains(feedItem.getGroupId())) {
                viewHolder.setTextColor(AppResources.ViewIds.news_title, InnerManager.getContext().getResources().getColor(AppResources.ColorResources.news_title_read));
            } else {
                viewHolder.setTextColor(AppResources.ViewIds.news_title, InnerManager.getContext().getResources().getColor(AppResources.ColorResources.news_title_unread));
            }
            // With a null or empty cover list, coverUrl is null and setImage gets null.
            String coverUrl = (feedItem.getCoverList() == null || feedItem.getCoverList().isEmpty()) ? null : feedItem.getCoverList().get(0).getUrl();
            if (DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL) {
                // The image size requested is half of each pixel dimension, for example 240 px
                // tall gives 120.
                viewHolder.setImage(AppResources.ViewIds.news_text_cover, coverUrl, InnerManager.getContext().getResources().getDimensionPixelSize(AppResources.DimenResources.cover_width_large) / 2, InnerManager.getContext().getResources().getDimensionPixelSize(AppResources.DimenResources.cover_height_large) / 2);
            } else {
                viewHolder.setImage(AppResources.ViewIds.news_text_cover, coverUrl, InnerManager.getContext().getResources().getDimensionPixelSize(AppResources.DimenResources.cover_width) / 2, InnerManager.getContext().getResources().getDimensionPixelSize(AppResources.DimenResources.cover_height) / 2);
            }
        }
    }

    @Override
    public void onItemClick(ViewHolder viewHolder, Object obj, int i) {
        if (viewHolder != null && (obj instanceof FeedItem)) {
            FeedItem feedItem = (FeedItem) obj;
            RelatedNewsBuilder tracker = RelatedNewsBuilder.create();
            // The presenter must be non-null here; it feeds the builder before the detail activity
            // opens.
            tracker.setSequenceInfo(true, this.presenter.getRelatedSource());
            tracker.setCategory(this.presenter.getVideoItem().category);
            tracker.setPageExtra(this.presenter.getPageExtra());
            tracker.setData(feedItem);
            tracker.setNewsParams(this.presenter.getVideoItem().newsParams);
            DPNewsDetailActivity.oOo0oooO(tracker);
            this.presenter.onItemOpened();
            // The listener map is built only when both the news params and their mListener exist.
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
                // author_name is omitted when the item has no author.
                if (feedItem.getAuthor() != null) {
                    hashMap.put("author_name", feedItem.getAuthor().getName());
                }
                hashMap.put("is_stick", feedItem.isStick());
                hashMap.put("cover_list", feedItem.getCoverList());
                this.presenter.getVideoItem().newsParams.mListener.onDPRelatedNewsClick(hashMap);
            }
            // Marking the item read, recolouring the title and adding the group id to the cache
            // keeps the row read on later binds.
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
        // Videos are rejected before prepare(), so prepare() runs only on items this holder
        // accepts; the video holder prepares an item before checking it.
        if (feedItem.isVideo()) {
            return false;
        }
        feedItem.prepare();
        return true;
    }
}
