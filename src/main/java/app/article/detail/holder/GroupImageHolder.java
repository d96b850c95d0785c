package app.article.detail.holder;

import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.feed.item.FeedItem;
import app.res.ids.AppResources;
import com.ginkgo.android.R;

/** An article of the list layout shown with its image group: its first cover across the row. */
public class GroupImageHolder extends ArticleCardHolder {
    public GroupImageHolder(FeedItem item, boolean cardStyle) {
        super(item, cardStyle);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.group_image_card;
    }

    @Override
    public void bindItem(ArticleViewHolder holder) {
        super.bindItem(holder);
        if (item == null || item.getCoverList() == null || item.getCoverList().isEmpty()) return;
        holder.setImageUrl(R.id.group_image_cover, item.getCoverList().get(0).getUrl(), 0, 0);
    }
}
