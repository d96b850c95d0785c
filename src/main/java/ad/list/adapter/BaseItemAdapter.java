/*
 * Adapts an untyped item list to a RecyclerView and hands view types, layouts and binding to an
 * ItemManager that holds the registered BaseCardBinder list. onCreateViewHolder builds each holder
 * from its binder's layout and attaches click handlers once; onBindViewHolder binds the item found
 * at the holder's position. Each click re-reads the holder's current position and passes the item
 * to the external listener, then to the overridable hooks, the binder and the holder. Every method
 * that changes the list calls the optional DataChangeListener before changing it and then sends
 * the matching RecyclerView notification.
 */
package ad.list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.content.sdk.core.base.listener.ClickListener;
import app.content.sdk.core.base.item.BaseCardBinder;
import app.content.sdk.core.base.item.ItemManager;
import app.content.sdk.core.base.item.ViewHolder;

/**
 * Description:自定义 Adapter
 */
public abstract class BaseItemAdapter extends RecyclerView.Adapter {
    /**
     * Maps each item to a view type and each view type to the binder that supplies its layout and
     * binds its data.
     */
    public ItemManager itemManager;
    public Context context;
    /**
     * Backing list whose index is the adapter position; changing it outside the methods below
     * skips both the DataChangeListener and RecyclerView notifications.
     */
    public List<Object> items = new ArrayList<>();

    public ItemClickListener itemClickListener;
    public DataChangeListener dataListener;

    /**
     * Leaves context null and registers no binders, so setItemTypes must be called before the
     * RecyclerView asks for views.
     */
    public BaseItemAdapter() {
        itemManager = new ItemManager();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return itemManager.getViewType(items.get(position), position);
    }

    public abstract List<BaseCardBinder> getItemTypes();

    /**
     * 重写下面两个方法
     */
    public boolean handleLongClick(View view, Object reviewData, ViewHolder vh, int pos) {
        return false;
    }

    public void onItemClicked(View v, Object item, ViewHolder holder, int pos) {
    }

    public boolean isItemClickable(int viewType) {
        return true;
    }

    /**
     * Null or empty input does nothing; with 4 items and 3 added, the listener gets (4, 3), and
     * after addAll the RecyclerView is told about range (7 - 3, 3), which is the same start.
     */
    public void addItems(List<Object> items) {
        if (items != null && items.size() != 0) {
            if (dataListener != null) {
                dataListener.onItemRangeInserted(this.items.size(), items.size());
            }
            this.items.addAll(items);
            notifyItemRangeInserted(this.items.size() - items.size(), items.size());
        }
    }

    /**
     * 在 position 位置插入 data
     */
    public void insert(int position, Object data) {
        // Position must lie in 0..size for List.add, and the listener hears of the insert before
        // the list changes.
        if (dataListener != null) {
            dataListener.onItemRangeInserted(position, 1);
        }
        items.add(position, data);
        notifyItemInserted(position);
    }

    @NonNull
    public List<Object> getItemList() {
        // Returns the live backing list, not a copy.
        return items;
    }

    /**
     * 获取数据
     *
     * @param position 第几条
     */
    public Object getItem(int position) {
        // Out-of-range positions give null here instead of an exception.
        if (0 > position || position >= items.size()) {
            return null;
        }
        return items.get(position);
    }

    public void removeItem(int position) {
        if (dataListener != null) {
            dataListener.onItemRangeRemoved(position, 1);
        }
        items.remove(position);
        notifyItemRemoved(position);
        // Shifted items get a change notice so their bound positions refresh: with 5 items,
        // removing 1 leaves 4 and sends range (1, 3); removing the last one makes position equal
        // the new size and skips it.
        if (position != items.size()) {
            notifyItemRangeChanged(position, items.size() - position);
        }
    }

    public void clearItems() {
        if (dataListener != null) {
            dataListener.onDataCleared();
        }
        items.clear();
        // Clearing forces a full rebind rather than a range notice.
        notifyDataSetChanged();
    }

    /**
     * 设置数据回调
     */
    public void setDataChangeListener(DataChangeListener dataListener) {
        this.dataListener = dataListener;
    }

    public void setItemTypes(List<BaseCardBinder> cardBinders) {
        itemManager.setBinders(cardBinders);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        bindItemView(viewHolder, position);
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);

    }

    /**
     * 构造方法
     */
    public BaseItemAdapter(Context context) {
        this.context = context;
        itemManager = new ItemManager();
        // Runs during construction, before the subclass's own field initializers, so getItemTypes
        // must not rely on them.
        List<BaseCardBinder> cardBinders = getItemTypes();
        itemManager.setBinders(cardBinders);
    }


    public @NonNull
    ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view type of -1 is looked up as 1, both for the layout and for the binder used by the
        // click handlers.
        viewType = viewType == -1 ? 1 : viewType;
        Object layout = itemManager.getBinder(viewType).getLayout();

        ViewHolder viewHolder;
        // getLayout must give either a ready View, which is wrapped as is, or an Integer layout
        // resource that is inflated into parent; any other type fails the cast.
        if (layout instanceof View) {
            viewHolder = ViewHolder.fromView(context, (View) layout);
        } else {
            viewHolder = ViewHolder.fromLayout(context, parent, (Integer) layout);
        }

        setupClickListeners(parent, viewHolder, viewType);
        return viewHolder;
    }

    public void bindItemView(@NonNull ViewHolder holder, int position) {
        Object raw = items.get(position);
        bindItem(holder, raw);
    }

    public final void bindItem(ViewHolder holder, Object raw) {
        // Passes the holder's current adapter position, not the position handed to bindItemView.
        itemManager.bind(holder, raw, holder.getAdapterPosition());

    }

    public void setupClickListeners(ViewGroup parent, final ViewHolder holder, int viewType) {
        // Clickability is decided per view type when the holder is created, so later changes reach
        // only new holders.
        if (!isItemClickable(viewType)) {
            return;
        }
        if (holder == null) {
            return;
        }

        // Captured once per holder, so clicks always reach the binder for the view type the holder
        // was created with.
        final BaseCardBinder binder = itemManager.getBinder(viewType);
        //设置点击事件
        holder.getItemView().setOnClickListener(
                new ClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        // Re-read at click time because the holder may have moved or been
                        // detached, which gives -1 or a stale index past the end.
                        int position = holder.getAdapterPosition();
                        if (position >= BaseItemAdapter.this.getItemsOf(BaseItemAdapter.this).size() || position < 0) {
                            return;
                        }

                        Object item = getItemsOf(BaseItemAdapter.this).get(position);
                        if (getItemClickListenerOf(BaseItemAdapter.this) != null) {
                            getItemClickListenerOf(BaseItemAdapter.this).onItemClick(v, item, holder, position);
                        }

                        // Every step runs whatever the external listener did; none can stop the
                        // ones after it.
                        onItemClicked(v, item, holder, position);
                        binder.onClick(holder, item, position);
                        holder.onClicked(position, item);
                    }
                });
        //设置长按事件
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View v) {
                int position = holder.getAdapterPosition();
                if (position >= BaseItemAdapter.this.getItemsOf(BaseItemAdapter.this).size() || position < 0) {
                    return false;
                }
                Object item = getItemsOf(BaseItemAdapter.this).get(position);
                // These lines form a chain where the first true ends it: a listener returning true
                // makes the result true and skips handleLongClick, the binder and the holder; with
                // no listener, or one returning false, handleLongClick runs, and only if it
                // returns false are binder.onLongClick and then holder.onLongClicked tried, whose
                // result is returned.
                boolean action = getItemClickListenerOf(BaseItemAdapter.this) != null ? !getItemClickListenerOf(BaseItemAdapter.this).onItemLongClick(v, item, holder, position) : true;
                action = action && !handleLongClick(v, item, holder, position) ? false : true;
                action = action || binder.onLongClick(holder, item, position);
                action = action || holder.onLongClicked(position, item);
                return action;
            }
        });
    }

    public void setItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Static accessors through which the anonymous click handlers read the adapter's fields.
     */
    public static ItemClickListener getItemClickListenerOf(BaseItemAdapter adapter) {
        return adapter.itemClickListener;
    }

    public static List getItemsOf(BaseItemAdapter adapter) {
        return adapter.items;
    }

    /**
     * item 长按、点击事件
     */
    public interface ItemClickListener {
        void onItemClick(View v, Object object, ViewHolder holder, int position);

        /**
         * Returning true consumes the long click so no other handler is tried.
         */
        boolean onItemLongClick(View v, Object data, ViewHolder holder, int position);
    }

    /**
     * 数据集改变事件
     */
    public interface DataChangeListener {
        /**
         * Each callback is made before the backing list changes, so index is measured against the
         * list as it was.
         */
        void onItemRangeInserted(int index, int itemCount);

        void onItemRangeRemoved(int index, int itemCount);

        void onDataCleared();
    }
}
