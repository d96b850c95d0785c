/*
 * Holds what an ad video card shares: its item view, its ad data, whether an avatar is shown and
 * an episode index. It declares the bind, hide, delayed-overlay and view-list operations that each
 * subclass supplies.
 */
package app.draw.ad.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import app.ad.feed.model.AdLoader;
import widget.pager.CenteredImageSpan;

import java.util.List;

public abstract class BaseVideoHolder {
    public boolean showAvatar;
    /**
     * Starts at 1, the only value for which the card subclass wires up its overlay.
     */
    public int episodeIndex = 1;
    public View itemView;
    public AdLoader item;


    public BaseVideoHolder(View itemView, AdLoader item) {
        this.itemView = itemView;
        this.item = item;
    }

    public void setShowAvatar(boolean showAvatar) {
        this.showAvatar = showAvatar;
    }

    // Appends the avatar bitmap as an image span after the name.
    public CharSequence buildAuthorText(Context context, String authorName, Bitmap avatar) {
        if (!showAvatar) {
            return authorName;
        }
        // With showAvatar set, two spaces are added and the span replaces the second one. For the
        // name "Ann" (length 3), the text is "Ann  " and the span covers index 4 to 5, so one
        // plain space stays before the image.
        SpannableString text = new SpannableString(authorName + "  ");
        CenteredImageSpan imageSpan = new CenteredImageSpan(context, avatar);
        text.setSpan(imageSpan, authorName.length() + 1, authorName.length() + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public void setEpisodeIndex(int episodeIndex) {
        this.episodeIndex = episodeIndex;
    }

    public abstract void hideViews();

    public abstract List<View> getDetailViews();

    public abstract void bindVideo();

    public abstract void showOverlayDelayed(long highCardOverlayDelay, long highCardOverlayInterval);

    public abstract List<View> getBasicViews();
}
