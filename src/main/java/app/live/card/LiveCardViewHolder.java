/*
 * Shows a live-channel card inside a list row, sized from the width of the host
 * LiveCardRecyclerView. bindData puts a LiveChannelView into the row's container, either new or
 * rebuilt from an existing child. It then calls requestLiveChannel to load it from the card's raw
 * JSON. unbind clears channelView, so requestLiveChannel needs a bindData call first. On a bind
 * while recyclerView.oo000ooO() is true, a posted task passes this card's adapter index to the
 * list.
 */
package app.live.card;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.dp.host.core.bulivecard.LiveCardRecyclerView;

import app.content.feed.sdk.host.adapter.EpisodeAdapter;
import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.sdk.host.core.feature.card.BaseCard;
import app.feed.item.FeedItem;
import app.res.ids.AppResources;
import app.sdk.host.core.shared.view.livecard.LiveChannelView;
import app.tnc.util.ScreenUtils2;

import org.json.JSONException;

public class LiveCardViewHolder extends BaseCard<FeedItem> {
    public LiveCardRecyclerView recyclerView;
    public LiveChannelView channelView;

    public LiveCardViewHolder(FeedItem adItemData, LiveCardRecyclerView recyclerView) {
        super(adItemData);
        this.recyclerView = recyclerView;
    }

    @Override
    public int getLayoutId() {
        return AppResources.LayoutResources.liveCardRecycler;
    }

    @Override
    public void resizeView(View contentView) {
        // Without layout params nothing is changed. With a width of 0 or less, the existing params
        // are set again unchanged.
        ViewGroup.LayoutParams rlp = contentView.getLayoutParams();
        if (rlp == null) {
            return;
        }
        int w = recyclerView.getWidth();
        if (w > 0) {
            rlp.width = w;
            int pdTop = ScreenUtils2.dpToPx(6.0f);
            // The height is the width minus the pixel value ScreenUtils2.dpToPx gives for 6.0f.
            // For example, a width of 1080 with a result of 18 gives a height of 1062.
            rlp.height = w - pdTop;
        }
        contentView.setLayoutParams(rlp);
    }

    public final void requestLiveChannel() {
        // If the raw JSON has no request_id, getString throws JSONException and the empty string
        // is kept as the id.
        String logId = "";
        try {
            logId = data.getRawJson().getString("request_id");
        } catch (JSONException ignored) {
        }

        // The same logId is passed as both id arguments, together with the full raw JSON text.
        channelView.request(data.getRawJson().toString(), "live_channel", logId, logId, false, false, false);
    }

    @Override
    public void unbind(ArticleViewHolder holder) {
        super.unbind(holder);
        channelView = null;
    }

    @Override
    public void bindData(ArticleViewHolder holder) {
        FrameLayout frameLayout = (FrameLayout) holder.findView(AppResources.ViewIds.liveCardContainer);
        holder.setData(AppResources.ViewIds.liveCardContainer, data);
        // An empty container means the row has not hosted a channel view yet. Otherwise its first
        // child is wrapped with attach, removed, and added back after the new request.
        if (frameLayout.getChildCount() == 0) {
            channelView = LiveChannelView.create(recyclerView.getContext(), 1, 3);
            requestLiveChannel();
            if (channelView.getView() != null) {
                frameLayout.addView(channelView.getView());
            }
        } else {
            channelView = LiveChannelView.attach(frameLayout.getChildAt(0));
            frameLayout.removeAllViews();
            requestLiveChannel();
            if (channelView.getView() != null) {
                frameLayout.addView(channelView.getView());
            }
        }

        if (recyclerView.oo000ooO()) {
            // after layout, hand this card's adapter position to the list once
            recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (recyclerView.getAdapter() != null) {
                        if (recyclerView.o000000o(holder.itemView)) {
                            recyclerView.o0O0O00(((EpisodeAdapter) recyclerView.getAdapter()).indexOf(data));
                        }
                    }
                }
            });
            // The flag is cleared right after posting, not inside the task, so later binds skip
            // this block even before the task runs.
            recyclerView.setInit(false);
        }
    }
}
