/*
 * Small-video row. After the shared card binding it adds a title fallback, an info line and a play
 * count, then loads a cover image whose scaling follows the device's full-screen setting.
 */
package app.article.detail.holder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdkConfig;
import com.bytedance.sdk.dp.core.DevInfo;
import com.bytedance.sdk.dp.host.core.view.DPRoundImageView;
import com.bytedance.sdk.dp.utils.InnerManager;

import app.res.ids.AppResources;
import app.tnc.util.CountFormatter;
import app.tnc.util.ScreenUtils2;
import sdk.content.internal.core.feed.settings.DeviceConfig;
import app.content.sdk.core.module.image.ImageLoader;
import app.content.sdk.core.module.image.ImageRequestBuilder;
import app.feed.item.CoverImage;
import app.feed.item.FeedItem;
import app.content.feed.dp.core.holder.ArticleViewHolder;

public class SmallVideoHolder extends ArticleCardHolder {

    public SmallVideoHolder(FeedItem item, boolean cardStyle) {
        super(item, cardStyle);
    }

    @Override
    public int getLayoutResId() {
        return DevInfo.sArticleDetailListFontStyle == DPSdkConfig.ArticleDetailListTextStyle.FONT_XL ?
                AppResources.LayoutResources.SMALL_VIDEO_LAYOUT_XL :
                AppResources.LayoutResources.SMALL_VIDEO_LAYOUT;
    }

    @Override
    public void applyItemMargins(View convertView) {
        // In card style the row gets 12 dp left and right margins; the cast assumes RecyclerView
        // layout params.
        if (cardStyle) {
            ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
            if (layoutParams != null) {
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) layoutParams;
                params.leftMargin = ScreenUtils2.dpToPx(12.0F);
                params.rightMargin = ScreenUtils2.dpToPx(12.0F);
                convertView.setLayoutParams(params);
            }
        }
    }

    @Override
    public void bindItem(ArticleViewHolder holder) {
        super.bindItem(holder);
        if (item == null) {
            return;
        }
        if (cardStyle) {
            holder.itemView.setBackgroundResource(AppResources.BackgroundResources.SMALL_VIDEO_BACKGROUND);
        }

        FeedItem i = item;
        // A null or empty title is replaced by the untitled string resource.
        if (TextUtils.isEmpty(i.getTitle())) {
            holder.setText(AppResources.ViewIds.TITLE_VIEW, InnerManager.getContext().getString(AppResources.StringResources.UNTITLED));
        }
        // The info line is the fixed label, two spaces, then the author name passed through
        // CountFormatter.truncate with a limit of 12. With no author or an empty name, the text
        // ends with the two spaces.
        StringBuilder builder = new StringBuilder();
        builder.append("小视频");
        builder.append("  ");
        if (i.getAuthor() != null && !TextUtils.isEmpty(i.getAuthor().getName())) {
            String name = CountFormatter.truncate(i.getAuthor().getName(), 12);
            builder.append(name);
        }
        holder.setText(AppResources.ViewIds.INFO_VIEW, builder.toString());
        holder.setText(AppResources.ViewIds.COUNT_VIEW, CountFormatter.formatCount(i.getPlayCount()));

        // The video URL is preferred and the first cover image is the fallback. If neither exists,
        // null is passed to load.
        String draw = null;
        if (i.getVideo() != null) {
            draw = i.getVideo().getUrl();
        }
        if (draw == null && i.getCoverImages() != null && !i.getCoverImages().isEmpty()) {
            draw = ((CoverImage) i.getCoverImages().get(0)).getUrl();
        }
        DPRoundImageView coverView = (DPRoundImageView) holder.findViewById(AppResources.ViewIds.COVER_VIEW);
        // The configured corner radius is set here and then cleared to zero in full-screen mode.
        coverView.setCornerRadius(DeviceConfig.getInstance().getCornerRadius());
        ImageRequestBuilder request = ImageLoader.with(InnerManager.getContext()).load(draw);
        request.tag("draw_video");
        // RGB_565 uses two bytes per pixel instead of four and drops alpha.
        request.config(Bitmap.Config.RGB_565);
        request.fit();
        // Outside full-screen mode the image fills the view and is cropped. In full-screen mode it
        // is scaled to fit whole, with square corners and the configured background colour behind
        // it. Color.parseColor throws IllegalArgumentException if that colour string cannot be
        // parsed.
        if (!DeviceConfig.getInstance().isFullScreen()) {
            request.centerCrop();
            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            request.centerInside();
            coverView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            coverView.setCornerRadius(0);
            coverView.setBackgroundColor(Color.parseColor(DeviceConfig.getInstance().getBackgroundColor()));
        }
        request.into(coverView);
    }
}
