package app.sdk.host.core.feature.card;

import android.view.View;

import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.content.feed.dp.core.holder.ItemViewHolder;

/**
 * One row of a card list (shown by {@link app.content.feed.sdk.host.adapter.EpisodeAdapter}): its item in
 * {@link #data}; on each bind the row's view is sized by {@link #resizeView} and then filled by {@link #bindData}.
 */
public abstract class BaseCard<T> extends ItemViewHolder<T> {
    public T data;

    public BaseCard(T data) {
        super(data);
        this.data = data;
    }

    /** Sizes the row's view before it is filled; the view keeps its layout size by default. */
    public void resizeView(View contentView) {
    }

    public abstract void bindData(ArticleViewHolder holder);

    /** The row stops showing this card. */
    public void unbind(ArticleViewHolder holder) {
    }

    @Override
    public void onBind(ArticleViewHolder holder) {
        resizeView(holder.itemView);
        bindData(holder);
    }

    @Override
    public void onDetach(ArticleViewHolder holder) {
        unbind(holder);
    }
}
