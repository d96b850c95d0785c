/*
 * Binds a video feed item into a cover row: an episode-and-title line, play and favorite counts, a
 * rounded cover image and a background tint picked by the darkBackground flag. onBind reads the
 * flag when it runs, so setDarkBackground must be called before binding. Items that are not videos
 * leave the row as it was.
 */
package app.draw.ad.holder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.content.feed.dp.core.holder.ItemViewHolder;
import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.content.sdk.core.module.image.ImageLoader;
import app.content.sdk.core.module.image.ImageRequestBuilder;
import app.feed.item.FeedItem;
import app.res.ids.LayoutResources;
import app.res.ids.ViewIds;
import app.tnc.util.CountFormatter;

import com.bytedance.sdk.dp.host.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.utils.InnerManager;

public class VideoCoverHolder extends ItemViewHolder<FeedItem> {

    public boolean darkBackground;

    public VideoCoverHolder(@NonNull FeedItem item) {
        super(item);
    }

    @Override
    public int getLayoutId() {
        return LayoutResources.itemVideoCover;
    }

    public void setDarkBackground(boolean darkBackground) {
        this.darkBackground = darkBackground;
    }

    @Override
    public void onBind(ArticleViewHolder holder) {
        if (!item.isVideo()) {
            return;
        }
        // For series number 3 and title "A|B" the text is "第3集 | A|B". indexOf finds the separator
        // at index 4, ahead of the title, and the span dims just that character to half-opaque
        // white.
        CharSequence text = "第" + item.getSeries().getNumber() + "集 | " + item.getTitle();
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new ForegroundColorSpan(Color.argb((int) (0.5F * 255), (int) 255F, (int) 255F, (int) 255F)), text.toString().indexOf("|"), text.toString().indexOf("|") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ((TextView) holder.findViewById(ViewIds.episodeTitleText)).setText(spannableString);
        holder.setText(ViewIds.playCountText, CountFormatter.formatCount(item.getPlayCount()));
        // A null favorite count leaves the view's existing text; otherwise the value is shown with
        // two decimal places.
        if (item.getFavoriteCount() != null) {
            holder.setText(ViewIds.favoriteCountText, CountFormatter.formatDecimal(item.getFavoriteValue(), 2));
        }

        String coverUrl = null;
        if (item.getAuthor() != null) {
            // The author's avatar url takes priority over the cover images.
            coverUrl = item.getAuthor().getAvatarUrl();
        }
        // Falls back to the first cover image when no other url is present.
        if (coverUrl == null && item.getCoverImages() != null && !item.getCoverImages().isEmpty()) {
            coverUrl = item.getCoverImages().get(0).getUrl();
        }

        DPRoundImageView avatar = (DPRoundImageView) holder.findViewById(ViewIds.videoCover);
        avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
        avatar.setCornerRadius(2);
        // If neither the avatar nor a cover image gives a url, load is called with null.
        ImageRequestBuilder request = ImageLoader.with(InnerManager.getContext())
                .load(coverUrl);
        request.tag("draw_video");
        // RGB_565 keeps no alpha channel and uses two bytes per pixel.
        request.config(Bitmap.Config.RGB_565);
        request.centerCrop();
        request.circleCrop();
        request.into(avatar);

        if (darkBackground) {
            // 0x0fffffff is white at alpha 15 of 255; the other branch sets an opaque dark gray.
            holder.findViewById(ViewIds.backgroundLayout).setBackgroundColor(0x0fffffff);
        } else {
            holder.findViewById(ViewIds.backgroundLayout).setBackgroundColor(0xff1a1b20);
        }
    }
}
