/*
 * Wraps one feed item as a list cell: the list asks getLayoutId for the cell layout, then onBind
 * fills in the title text and loads the cover.
 */
package app.feed.list;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.content.feed.dp.core.holder.ItemViewHolder;
import app.content.sdk.core.module.image.ImageLoader;
import app.feed.item.FeedItem;
import app.res.R;

/** A recommended video in the author page's row: its cover and title. */
public class VideoItemHolder extends ItemViewHolder<FeedItem> {
    public VideoItemHolder(@NonNull FeedItem item) {
        super(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_author_video;
    }

    @Override
    public void onBind(ArticleViewHolder holder) {
        holder.setText(R.id.profile_author_video_title, getItem().getTitle());
        ImageView cover = holder.findView(R.id.profile_author_video_cover);
        // The cover URL is loaded with the item view's context and centre-cropped into the image
        // view, so it fills the view without stretching.
        ImageLoader.with(holder.itemView.getContext()).load(getItem().getCoverUrl()).centerCrop().into(cover);
    }
}
