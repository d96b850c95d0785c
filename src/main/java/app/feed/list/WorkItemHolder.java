/*
 * Wraps one of the author's works as a grid cell and keeps the RecyclerView, so onBind can size
 * the cell from the list's current width.
 */
package app.feed.list;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.content.feed.dp.core.holder.ItemViewHolder;
import app.content.sdk.core.module.image.ImageLoader;
import app.feed.item.FeedItem;
import app.res.R;
import app.tnc.util.CountFormatter;

/** One of the author's works in the author page's grid: its cover, a third of the list's width wide, and its likes. */
public class WorkItemHolder extends ItemViewHolder<FeedItem> {
    private final RecyclerView list;

    public WorkItemHolder(@NonNull FeedItem item, RecyclerView list) {
        super(item);
        this.list = list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.profile_author_work;
    }

    @Override
    public void onBind(ArticleViewHolder holder) {
        // Three columns: a 1080-pixel list gives 360-wide cells, and the height is set to 360 * 4
        // / 3 = 480, a 3:4 portrait cell.
        int width = list.getWidth() / 3;
        // Before layout the list width is 0, so the height from the layout file is kept.
        if (width > 0) {
            holder.itemView.getLayoutParams().height = width * 4 / 3;
        }
        holder.setText(R.id.profile_author_work_likes, CountFormatter.format(getItem().getLikeCount(), 2));
        ImageView cover = holder.findView(R.id.profile_author_work_cover);
        ImageLoader.with(holder.itemView.getContext()).load(getItem().getCoverUrl()).centerCrop().into(cover);
    }
}
