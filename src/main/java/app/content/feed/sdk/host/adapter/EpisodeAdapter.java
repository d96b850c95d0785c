package app.content.feed.sdk.host.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.content.feed.dp.core.holder.ArticleViewHolder;
import app.content.feed.dp.core.holder.ItemViewHolder;
import app.feed.item.FeedItem;

/**
 * A list of items, each shown by the row its {@link ItemFactory} makes for it (items without a row are left
 * out): the row's layout is the view type, and its holder binds the item. It tells its listeners of clicks and of
 * items inserted ({@link DataChangeListener#onItemRangeInserted}) and removed ({@link DataChangeListener#onItemRangeRemoved}).
 */
public class EpisodeAdapter extends RecyclerView.Adapter<ArticleViewHolder> {

    public interface DataChangeListener {
        void onItemRangeInserted(int positionStart, int itemCount);

        void onItemRangeRemoved(int positionStart, int itemCount);
    }

    public interface EpisodeAdapterListener {
        boolean onItemLongClick(View view, Object data, ArticleViewHolder holder, int position);

        void onItemClick(View view, Object data, ArticleViewHolder holder, int position);
    }

    private final ItemFactory factory;
    private final List<Object> rawItems = new ArrayList<>();
    private final List<ItemViewHolder> items = new ArrayList<>();
    private DataChangeListener dataChangeListener;
    private EpisodeAdapterListener listener;

    public EpisodeAdapter(ItemFactory factory) {
        this.factory = factory;
    }

    public void setDataChangeListener(DataChangeListener dataChangeListener) {
        this.dataChangeListener = dataChangeListener;
    }

    public void setEpisodeListener(EpisodeAdapterListener listener) {
        this.listener = listener;
    }

    /** The rows, in order. */
    public List<ItemViewHolder> getItems() {
        return items;
    }

    /** The items that have a row, in order. */
    public List<Object> getRawItems() {
        return rawItems;
    }

    /** Shows these items in place of the current ones. */
    public void setItems(List<?> data) {
        rawItems.clear();
        items.clear();
        add(data, 0);
        notifyDataSetChanged();
    }

    /** Shows these items after the current ones. */
    public void addItems(List<?> data) {
        int start = items.size();
        int count = add(data, start);
        notifyItemRangeInserted(start, count);
        if (dataChangeListener != null && count > 0) dataChangeListener.onItemRangeInserted(start, count);
    }

    /** Shows these items from the position on. */
    public void insert(int position, List<?> data) {
        int count = add(data, Math.max(0, Math.min(position, items.size())));
        notifyItemRangeInserted(position, count);
        if (dataChangeListener != null && count > 0) dataChangeListener.onItemRangeInserted(position, count);
    }

    private int add(List<?> data, int position) {
        int count = 0;
        if (data == null) return 0;
        for (Object item : data) {
            ItemViewHolder<?> holder = factory == null ? null : factory.createViewHolder(item);
            if (holder == null) continue;
            rawItems.add(position + count, item);
            items.add(position + count, holder);
            count++;
        }
        return count;
    }

    public int indexOf(Object data) {
        return rawItems.indexOf(data);
    }

    /** Shows the item after the current ones. */
    public void addItem(Object data) {
        List<Object> one = new ArrayList<>();
        one.add(data);
        addItems(one);
    }

    /** Shows the item after the current ones unless it is shown already. */
    public void ensureItem(Object data) {
        if (indexOf(data) < 0) addItem(data);
    }

    /** Drops what was shown while the list loaded: every row. */
    public void clearLoading() {
        int count = items.size();
        rawItems.clear();
        items.clear();
        notifyDataSetChanged();
        if (dataChangeListener != null && count > 0) dataChangeListener.onItemRangeRemoved(0, count);
    }

    public void removeItem(Object data) {
        int index = rawItems.indexOf(data);
        if (index < 0) return;
        rawItems.remove(index);
        items.remove(index);
        notifyItemRemoved(index);
        if (dataChangeListener != null) dataChangeListener.onItemRangeRemoved(index, 1);
    }

    /** Replaces the feed item of this group with the given one (when it is a feed item) and redraws its row. */
    public void updateItem(long groupId, Object value) {
        int index = indexOfGroup(groupId);
        if (index < 0) return;
        if (value instanceof FeedItem) {
            ItemViewHolder<?> holder = factory.createViewHolder(value);
            if (holder != null) {
                rawItems.set(index, value);
                items.set(index, holder);
            }
        }
        notifyItemChanged(index);
    }

    /** Sets the state of the feed item of this group and redraws its row. */
    public void updateItemState(long groupId, int state) {
        int index = indexOfGroup(groupId);
        if (index < 0) return;
        ((FeedItem) rawItems.get(index)).setStatus(state);
        notifyItemChanged(index);
    }

    private int indexOfGroup(long groupId) {
        for (int i = 0; i < rawItems.size(); i++) {
            Object item = rawItems.get(i);
            if (item instanceof FeedItem && ((FeedItem) item).getGroupId() == groupId) return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getLayoutId();
    }

    @NonNull
    @Override
    public ArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        return new ArticleViewHolder(parent.getContext(), view);
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleViewHolder holder, int position) {
        final Object data = rawItems.get(position);
        holder.bindData(data);
        // Set before the row binds, so a row's own click handling wins.
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> listener.onItemClick(v, data, holder, holder.getBindingAdapterPosition()));
            holder.itemView.setOnLongClickListener(v -> listener.onItemLongClick(v, data, holder, holder.getBindingAdapterPosition()));
        }
        items.get(position).onBind(holder);
    }

    @Override
    public void onViewRecycled(@NonNull ArticleViewHolder holder) {
        int position = rawItems.indexOf(holder.getData());
        if (position >= 0) items.get(position).onDetach(holder);
    }
}
