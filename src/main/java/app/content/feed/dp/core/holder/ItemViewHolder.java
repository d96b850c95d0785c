package app.content.feed.dp.core.holder;

/** One item of the news list: its data, the layout it shows in, and how it fills and leaves a holder. */
public abstract class ItemViewHolder<T> {
    public T item;

    public ItemViewHolder(T item) {
        this.item = item;
    }

    public T getItem() {
        return item;
    }

    public abstract int getLayoutId();

    public abstract void onBind(ArticleViewHolder holder);

    /** Called when the holder stops showing this item; nothing to release by default. */
    public void onDetach(ArticleViewHolder holder) {
    }
}
