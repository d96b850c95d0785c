/*
 * Binds feed items into image cards for a grid list, each half the width of its RecyclerView.
 * createItemView inflates a card, sizes it from the list's width and stores that width in
 * mCardWidth. bindItem then uses mCardWidth to size the cover at a fixed ratio, and fills the
 * cover, title, author, like count and avatar from a FeedItem. A long press on the card goes to
 * the click listener. setRecyclerView must be called before createItemView, and setListener before
 * any long press.
 */
package app.feed.grid.card;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPWidgetGridParams;
import com.bytedance.sdk.dp.utils.InnerManager;

import app.content.sdk.core.base.item.BaseCardBinder;
import app.content.sdk.core.base.item.ViewHolder;
import app.feed.item.FeedItem;
import app.res.ids.AppResources.LayoutResources;
import app.res.ids.AppResources.ViewIds;
import app.tnc.util.CountFormatter;
import app.tnc.util.ScreenUtils2;

public class ImageGridCardDelegate extends BaseCardBinder {

    /**
     * Parent used for inflation and source of the width that sizes the cards; createItemView reads
     * its width, so it must be set first.
     */
    public RecyclerView mRecyclerView;
    public CategoryGridAdapter.OnCardClickListener listener;
    /**
     * Card width in pixels from the last createItemView that saw a laid-out list; while it is 0,
     * bindItem leaves the cover's size as inflated.
     */
    public int mCardWidth;

    public void onGridParams(DPWidgetGridParams params, String tag) {

    }

    @Override
    public Object createItemView() {
        // Inflating against the RecyclerView without attaching lets the layout params come from
        // that parent, so they can be resized below.
        View view = LayoutInflater.from(InnerManager.getContext())
                .inflate(LayoutResources.item_grid_card_image, mRecyclerView, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams != null) {
            int width = mRecyclerView.getWidth();
            // The width is 0 before the list is laid out; then the XML size is kept and mCardWidth
            // is not updated.
            if (width > 0) {
                layoutParams.width = halfWidth(width);
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mCardWidth = layoutParams.width;
            }
            view.setLayoutParams(layoutParams);
        }
        return view;
    }

    /**
     * Integer division drops the remainder: 1080 and 1081 both give 540.
     */
    public static int halfWidth(int width) {
        return width / 2;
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
        // The cover falls back to the first image URL when the media info has none; if both are
        // missing, coverUrl stays null and is passed on as is.
        if (coverUrl == null && feedItem.getImages() != null && !feedItem.getImages().isEmpty()) {
            coverUrl = feedItem.getImages().get(0).getUrl();
        }
        String nickname = null;
        String avatarUrl = null;
        if (feedItem.getUser() != null) {
            nickname = feedItem.getUser().getNickname();
            avatarUrl = feedItem.getUser().getAvatarUrl();
        }
        ImageView imageView = (ImageView) holder.getView(ViewIds.cover_image);
        if (mCardWidth > 0) {
            // The cast assumes the cover image sits in a RelativeLayout; with mCardWidth 540 the
            // cover becomes 540 by 653.
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
            lp.width = mCardWidth;
            lp.height = scaleHeight(lp.width);
            imageView.setLayoutParams(lp);
        }
        holder.setTag(ViewIds.card_root, feedItem);
        // The cover is requested at half the screen width and height, not at the card size
        // computed above.
        holder.loadImage(ViewIds.cover_image, coverUrl,
                ScreenUtils2.getScreenWidth(InnerManager.getContext()) / 2,
                ScreenUtils2.getScreenHeight(InnerManager.getContext()) / 2);
        holder.setText(ViewIds.title, feedItem.getTitle());
        holder.setText(ViewIds.author, nickname);
        holder.setText(ViewIds.like_count, CountFormatter.formatCount(feedItem.getLikeCount(), 2));
        holder.loadImage(ViewIds.avatar, avatarUrl,
                ScreenUtils2.dpToPx(16.0f), ScreenUtils2.dpToPx(16.0f));

        holder.setOnLongClickListener(ViewIds.card_root, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Reports the action button view rather than the pressed card, with the position
                // as of this bind; returning true consumes the long press.
                listener.onCardClick(holder.getView(ViewIds.action_button), position, feedItem);
                return true;
            }
        });
    }

    // Cover height follows a fixed aspect ratio of the card width.
    public static int scaleHeight(int width) {
        // The cast truncates toward zero: width 500 gives 605.
        return (int) (width * 1.2108433f);
    }

    @Override
    public boolean isForItem(Object item, int position) {
        // Accepts every FeedItem, whatever its position.
        return item instanceof FeedItem;
    }

}
