package app.content.feed.sdk.host.adapter;

import androidx.annotation.Nullable;

import app.content.feed.dp.core.holder.ItemViewHolder;

/** Makes the row of a list item; null leaves the item without a row. */
public interface ItemFactory {
    @Nullable
    ItemViewHolder<?> createViewHolder(@Nullable Object data);
}
