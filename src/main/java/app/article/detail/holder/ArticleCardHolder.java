package app.article.detail.holder;

import android.text.TextUtils;
import android.view.View;

import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.feed.item.FeedItem;
import app.res.ids.AppResources;
import app.tnc.util.CountFormatter;

/**
 * An article card of the news list: binds the title and the source line and opens the article on a
 * tap. Subclasses pick the layout and bind their covers after {@link #bindItem}.
 */
public abstract class ArticleCardHolder extends ArticleBaseHolder<FeedItem> {

    public final boolean cardStyle;

    public ArticleCardHolder(FeedItem item, boolean cardStyle) {
        super(item);
        this.cardStyle = cardStyle;
    }

    public abstract int getLayoutResId();

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    @Override
    public void onBind(ArticleViewHolder holder) {
        applyItemMargins(holder.itemView);
        bindItem(holder);
    }

    /** Cards with their own margins override this; plain rows keep the list's. */
    public void applyItemMargins(View convertView) {
    }

    public void bindItem(ArticleViewHolder holder) {
        holder.bindData(item);
        if (item == null) {
            return;
        }
        final FeedItem news = item;
        holder.setText(AppResources.ViewIds.TITLE_VIEW, news.getTitle());
        String source = news.getSource();
        String info = TextUtils.isEmpty(source) ? "" : CountFormatter.truncate(source, 12) + "  ";
        holder.setText(AppResources.ViewIds.INFO_VIEW, info + CountFormatter.formatCount(news.getCommentCount()));
        holder.itemView.setOnClickListener(v -> openNewsDetail(channel, newsParams, news));
    }
}
