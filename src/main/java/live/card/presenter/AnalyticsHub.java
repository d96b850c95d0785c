package live.card.presenter;

import android.view.View;

import app.content.feed.dp.core.holder.ItemViewHolder;
import app.feed.item.FeedItem;

/** Hears a tap on a live card row's dislike control (trigger null: drop the item at once). */
public interface AnalyticsHub {
    void onClick(View trigger, ItemViewHolder holder, FeedItem feedItem);
}
