/*
 * Wraps one feed item as a card for a recycler fragment host, builds its view lazily, and exposes
 * the item's title, author, comment count and publish time. The constructor registers an ad-load
 * listener with the shared AdDrawRegistry. Replace and add events from that registry swap the held
 * item and rebind the view once it exists. destroy removes the ad keyed on the params and
 * unregisters the listener, so the card receives events until destroy is called.
 */
package app.video.singlecard;

import android.view.View;

import com.bytedance.sdk.dp.DPWidgetVideoSingleCardParams;

import app.sdk.core.internal.host.widget.base.AbstractRecyclerFragment;
import app.dp.sdk.core.card.event.CardAddEvent;
import app.dp.sdk.core.card.event.CardReplaceEvent;
import app.dp.sdk.core.card.registry.AdDrawRegistry;
import app.dp.sdk.core.card.registry.AdLoadListener;
import app.dp.sdk.core.card.registry.BaseCardEvent;
import app.sdk.core.internal.feature.report.EventReporter;
import app.feed.item.FeedItem;
import app.ad.feed.model.AdManager;

public class VideoSingleCardItem extends AbstractRecyclerFragment {
    public VideoSingleCardView cardView;
    public int cardType = 0;
    /**
     * Two event kinds are handled. A replace applies only when the event's old item matches the
     * current item's group id. An add takes any non-null item. The item field is updated even
     * before the view exists, so a later getView builds with the newest item.
     */
    public AdLoadListener observer = new AdLoadListener() {
        @Override
        public void onEvent(BaseCardEvent baseCardEvent) {
            if (baseCardEvent instanceof CardReplaceEvent) {
                CardReplaceEvent cardReplaceEvent = (CardReplaceEvent) baseCardEvent;
                FeedItem oldItem = cardReplaceEvent.getOldItem();
                FeedItem newItem = cardReplaceEvent.getNewItem();
                if (oldItem == null) {
                    return;
                }
                // Group ids are compared with ==, so a card holding group 42 accepts a replace
                // whose old item is 42 and ignores one whose old item is 7.
                if (VideoSingleCardItem.this.item != null && oldItem.getGroupId() == VideoSingleCardItem.this.item.getGroupId()) {
                    VideoSingleCardItem.this.item = newItem;
                    if (VideoSingleCardItem.this.cardView == null) {
                        return;
                    }
                    // A null replacement binds an empty card with no log extra, because the else
                    // branch would throw on a null item.
                    if (newItem == null) {
                        VideoSingleCardItem.this.cardView.bind(VideoSingleCardItem.this.cardType, null, VideoSingleCardItem.this.params, null);
                    } else {
                        VideoSingleCardItem.this.cardView.bind(VideoSingleCardItem.this.cardType, VideoSingleCardItem.this.item, VideoSingleCardItem.this.params, VideoSingleCardItem.this.item.getLogExtra());
                    }
                }
            } else if (baseCardEvent instanceof CardAddEvent) {
                FeedItem feedItem2 = ((CardAddEvent) baseCardEvent).getItem();
                if (feedItem2 != null) {
                    VideoSingleCardItem.this.item = feedItem2;
                    if (VideoSingleCardItem.this.cardView == null) {
                        return;
                    }
                    VideoSingleCardItem.this.cardView.bind(VideoSingleCardItem.this.cardType, VideoSingleCardItem.this.item, VideoSingleCardItem.this.params, VideoSingleCardItem.this.item.getLogExtra());
                }
            }
        }
    };
    public FeedItem item;
    public DPWidgetVideoSingleCardParams params;
    public String source;

    /**
     * Registering here keeps every instance in the registry until destroy unregisters it.
     */
    public VideoSingleCardItem(int i, FeedItem feedItem, DPWidgetVideoSingleCardParams dPWidgetVideoSingleCardParams, String str) {
        this.cardType = i;
        this.item = feedItem;
        this.params = dPWidgetVideoSingleCardParams;
        this.source = str;
        AdDrawRegistry.getInstance().register(this.observer);
    }

    @Override
    public int getCommentCount() {
        if (this.item == null) {
            return 0;
        }
        return this.item.getCommentCount();
    }

    @Override
    public long getPublishTime() {
        if (this.item == null) {
            return 0L;
        }
        // The create time is multiplied by 1000, so a create time of 1200 gives 1200000.
        return this.item.getCreateTime() * 1000L;
    }

    @Override
    public String getTitle() {
        return this.item == null ? "" : this.item.getTitle();
    }

    @Override
    public String getUserName() {
        return (this.item == null || this.item.getAuthor() == null) ? "" : this.item.getAuthor().getName();
    }

    @Override
    public View getView() {
        // The view is built once and then reused. Later item changes reach it only through bind
        // calls in the observer.
        if (this.cardView == null) {
            this.cardView = VideoSingleCardView.newInstance(this.params, this.item, this.cardType, this.source);
        }
        return this.cardView;
    }

    @Override
    public void reportShow() {
        super.reportShow();
        // Card type 0 reports under "video_pop" and any other type under "video_single_card", the
        // same tags the presenter sends. Null params give a null position and an empty scene.
        EventReporter.report(this.cardType == 0 ? "video_pop" : "video_single_card", this.params == null ? null : this.params.mComponentPosition, this.params == null ? "" : this.params.mScene, this.item, null);
    }

    @Override
    public void destroy() {
        if (this.params != null) {
            // The ad is keyed by the params' hashCode, so cards sharing one params object share
            // that ad entry.
            AdManager.getInstance().removeAd(this.params.hashCode());
        }
        AdDrawRegistry.getInstance().unregister(this.observer);
    }
}
