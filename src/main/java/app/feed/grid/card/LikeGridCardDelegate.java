/*
 * Binds feed items into fixed-size grid cards that show a like count and a like button.
 * createItemView sizes each card from the RecyclerView's width: just under half of it wide, with
 * the height from cardHeight. bindItem fills the cover, title, author, like count and avatar, and
 * applies theme colors. A tap on the like button goes to the click listener. setRecyclerView must
 * be called before createItemView, and setListener before any tap.
 */
package app.feed.grid.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.utils.InnerManager;

import app.content.sdk.core.base.item.BaseCardBinder;
import app.content.sdk.core.base.item.ViewHolder;
import sdk.content.internal.core.feed.settings.DeviceConfig;
import app.feed.item.FeedItem;
import app.res.ids.AppResources.LayoutResources;
import app.res.ids.AppResources.ViewIds;
import app.tnc.util.CountFormatter;
import app.tnc.util.ScreenUtils2;

public class LikeGridCardDelegate extends BaseCardBinder {

    /**
     * createItemView reads this list's width and inflates against it, so it must be set through
     * setRecyclerView beforehand.
     */
    public RecyclerView mRecyclerView;
    public CategoryGridAdapter.OnCardClickListener listener;

    public void onGridParams(DPWidgetGridParams params, String tag) {

    }

    @Override
    public Object createItemView() {
        View view = LayoutInflater.from(InnerManager.getContext())
                .inflate(LayoutResources.item_grid_card_like, mRecyclerView, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            int width = mRecyclerView.getWidth();
            // Before layout the width is 0 and the inflated XML size is kept; otherwise both
            // dimensions are derived from the list width.
            if (width > 0) {
                layoutParams.width = cardWidth(width);
                layoutParams.height = cardHeight(width);
            }
            view.setLayoutParams(layoutParams);
        }

        return view;
    }

    // Card height follows a fixed aspect ratio of the card width.
    public static int cardHeight(int width) {
        // Applies the ratio to the reduced card width, not to half the raw width: a cardWidth of
        // 537 gives a height of 867.
        return (int) (cardWidth(width) * 1.6149733f);
    }

    public static int cardWidth(int width) {
        // Half the list width less 1dp, using integer division: for width 1080 and 1dp = 3px, 540
        // - 3 = 537.
        return width / 2 - ScreenUtils2.dpToPx(1.0f);
    }

    public void setListener(CategoryGridAdapter.OnCardClickListener listener) {
        this.listener = listener;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }

    @Override
    public void bindItem(ViewHolder holder, Object item, int position) {
        if (holder == null || !(item instanceof FeedItem)) {
            return;
        }
        FeedItem feedItem = (FeedItem) item;
        String coverUrl = null;
        if (feedItem.getMediaInfo() != null) {
            coverUrl = feedItem.getMediaInfo().getCoverUrl();
        }
        // If the media info has no cover, the first image URL is used; otherwise coverUrl stays
        // null.
        if (coverUrl == null && feedItem.getImages() != null && !feedItem.getImages().isEmpty()) {
            coverUrl = feedItem.getImages().get(0).getUrl();
        }
        String nickname = null;
        String avatarUrl = null;
        if (feedItem.getUser() != null) {
            nickname = feedItem.getUser().getNickname();
            avatarUrl = feedItem.getUser().getAvatarUrl();
        }
        holder.setTag(ViewIds.card_root, feedItem);
        // Set on every bind, so a recycled view shows the cover even if it was hidden before.
        holder.setVisible(ViewIds.cover_image, true);
        holder.loadImage(ViewIds.cover_image, coverUrl,
                ScreenUtils2.getScreenWidth(InnerManager.getContext()) / 2,
                ScreenUtils2.getScreenHeight(InnerManager.getContext()) / 2);
        holder.setText(ViewIds.title, feedItem.getTitle());
        // Colors are read from the DeviceConfig theme on each bind, so recycled views take the
        // current theme.
        holder.setTextColor(ViewIds.title, DeviceConfig.getColorTheme().getPrimaryColor());
        // The author name goes through CountFormatter.truncate with a limit of 12; the like count
        // below gets a fixed text suffix.
        holder.setText(ViewIds.author, CountFormatter.truncate(nickname, 12));
        holder.setTextColor(ViewIds.author, DeviceConfig.getColorTheme().getSecondaryColor());
        holder.setText(ViewIds.like_count, CountFormatter.formatCount(feedItem.getLikeCount(), 2) + "赞");
        holder.loadImage(ViewIds.avatar, avatarUrl,
                ScreenUtils2.dpToPx(10.0f), ScreenUtils2.dpToPx(10.0f));
        // The start margin is set again to 20dp on each bind.
        ScreenUtils2.setMarginStart(holder.getView(ViewIds.like_button), ScreenUtils2.dpToPx(20.0f));

        holder.setOnClickListener(ViewIds.like_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the like button view and the position as it was at this bind.
                listener.onCardClick(holder.getView(ViewIds.like_button), position, feedItem);
            }
        });
    }

    @Override
    public boolean isForItem(Object item, int position) {
        // Accepts every FeedItem, whatever its position.
        return item instanceof FeedItem;
    }

}
