/*
 * Adapts a ViewPager to a list of data objects and pools page holders by view type, so pages that
 * scroll away are reused rather than rebuilt. instantiateItem takes a pooled holder or creates and
 * inflates a new one, binds it through bindViewHolder, attaches its itemView and returns the
 * holder itself as the page key. destroyItem detaches the view and puts the holder back into
 * recycledHolders. The data methods change the shared data list, then either mark every active
 * holder invalid or shift their positions, and getItemPosition turns those flags into the answer
 * the pager asks for.
 */
package widget.pager;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * ViewPager优化，实现View复用（类似ListView）
 */
public abstract class AbstractRecyclerFragment<VH extends AbstractRecyclerFragment.PagerViewHolder> extends PagerAdapter {

    /**
     * Holders whose views are attached to the pager right now; added in instantiateItem, removed
     * in destroyItem, and walked by every notify and range method.
     */
    public final ArrayList<PagerViewHolder> activeHolders = new ArrayList<>(); //激活中View
    /**
     * Pool of detached holders keyed by the view type they were created for; a holder is only ever
     * handed back out for that same type.
     */
    public final SparseArray<ArrayList<VH>> recycledHolders = new SparseArray<>(); //回收View
    /**
     * Copy-on-write list, so the loops and bindings that read it see a stable snapshot, while each
     * add, remove or clear copies the whole array.
     */
    public final List<Object> data = new CopyOnWriteArrayList<>(); //原始数据

    //当前页
    public VH primaryItem;

    //Context
    public final Context context;
    public final LayoutInflater inflater;


    //构造函数
    public AbstractRecyclerFragment(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final int getCount() {
        return data.size();
    }

    //数据失效返回POSITION_NONE，位置改变返回新position，否则返回POSITION_UNCHANGED
    @Override
    public int getItemPosition(@NonNull Object object) {
        // Any key not produced by instantiateItem is treated as stale, which makes the pager
        // destroy it.
        if (!(object instanceof PagerViewHolder)) {
            return POSITION_NONE;
        }
        PagerViewHolder viewHolder = (PagerViewHolder) object;
        // POSITION_NONE makes the pager destroy this page and call instantiateItem again, so the
        // holder is rebound with fresh data.
        if (viewHolder.dataInvalid) {
            return POSITION_NONE;
        }
        // After an insert or removal the holder carries its shifted index; returning it moves the
        // page without rebinding it.
        return viewHolder.positionChanged ? viewHolder.position : POSITION_UNCHANGED;
    }


    /**
     * ViewPager内部回调
     */
    @Override
    public void startUpdate(@NonNull ViewGroup container) {
    }

    /**
     * 优先复用已回收的{@code VH}，否则创建新的{@code VH}；
     * 以{@link View#setTag(Object)}保存当前{@code VH}对象
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        VH tag;
        boolean recycled;

        // The view type picks the pool, so a layout built for one type is never reused for
        // another.
        int viewType = getItemViewType(position);
        ArrayList<VH> viewHolders = recycledHolders.get(viewType);
        // No pooled holder of this type: create one, build its view, and call onBind once; onBind
        // never runs again for a reused holder.
        if (null == viewHolders || viewHolders.isEmpty()) {
            tag = createViewHolder(container, viewType, position);
            //onCreate
            Object obj = tag.createView();
            // createView may return a ready View; anything else is unboxed as an Integer layout
            // resource id, so it must be one or the cast throws.
            if (obj instanceof View) {
                tag.itemView = (View) obj;
            } else {
                tag.itemView = inflater.inflate((int) obj, container, false);
            }
            tag.onBind(data.get(position), position, tag.itemView);
            recycled = false;
        } else {
            // Takes the last pooled holder; its itemView still shows its old contents until
            // onRebind and onBindViewHolder overwrite them.
            tag = viewHolders.remove(viewHolders.size() - 1);
            tag.viewType = viewType;
            recycled = true;
        }
        // The tag links the view back to its holder; recycleHolder clears it again when the holder
        // goes to the pool.
        tag.itemView.setTag(tag);
        bindViewHolder(tag, position, recycled);
        //detach and attach view
        if (null != tag.itemView.getParent()) {
            ((ViewGroup) tag.itemView.getParent()).removeView(tag.itemView);
        }
        // A view can be added to only one parent, so any leftover parent is detached first.
        container.addView(tag.itemView);
        activeHolders.add(tag);
        // The holder, not its view, is the page key the pager passes back to isViewFromObject,
        // getItemPosition, setPrimaryItem and destroyItem.
        return tag;
    }

    /**
     * 移除View并回收{@code VH}对象
     *
     * @param object {@link #instantiateItem(ViewGroup, int)}返回的{@code VH}对象
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (!(object instanceof PagerViewHolder)) {
            return;
        }

        VH viewHolder = (VH) object;
        container.removeView(viewHolder.itemView);
        activeHolders.remove(viewHolder);
        // Recycling resets position and flags, so the holder cannot be read as still showing its
        // old item.
        recycleHolder(viewHolder);
    }

    /**
     * 当前显示的{@code VH}对象变化时，回调{@link #onPrimaryItemChanged}
     *
     * @param container {@link androidx.viewpager.widget.ViewPager}
     * @param position  position
     * @param object    类型为{@code VH}
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        if (!(object instanceof PagerViewHolder)) {
            return;
        }
        // Repeated calls for the same page are ignored, so onPrimaryItemChanged fires only when
        // the shown page really changes; on the first call prev is null.
        if (this.primaryItem == object) {
            return;
        }

        VH taggedObject = primaryItem;
        primaryItem = (VH) object;
        onPrimaryItemChanged(taggedObject, primaryItem);
    }

    /**
     * 当前显示页变化时回调
     *
     * @param prev 已经显示过的VH，可能为null
     * @param cur  现在正在显示的VH
     */
    public void onPrimaryItemChanged(VH prev, VH cur) {

    }

    @Override
    public void finishUpdate(@NonNull ViewGroup container) {

    }

    /**
     * These View overloads are final and just cast to ViewGroup and forward, so subclasses only
     * override the ViewGroup versions.
     */
    @Override
    public final void startUpdate(@NonNull View container) {
        startUpdate((ViewGroup) container);
    }

    @NonNull
    @Override
    public final Object instantiateItem(@NonNull View container, int position) {
        return instantiateItem((ViewGroup) container, position);
    }

    @Override
    public final void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        destroyItem((ViewGroup) container, position, object);
    }

    @Override
    public final void setPrimaryItem(@NonNull View container, int position, @NonNull Object object) {
        setPrimaryItem((ViewGroup) container, position, object);
    }

    @Override
    public final void finishUpdate(@NonNull View container) {
        finishUpdate((ViewGroup) container);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Page views are matched by identity with the holder's itemView.
        return object instanceof PagerViewHolder
                && view == ((PagerViewHolder) object).itemView;
    }

    //返回ViewHolder类型
    public abstract int getItemViewType(int position);

    //通知所有ViewHolder全部数据更新
    @Override
    public final void notifyDataSetChanged() {
        // Marking every active holder invalid makes getItemPosition return POSITION_NONE for all
        // of them, so every visible page is destroyed and rebuilt from the current data.
        for (PagerViewHolder viewHolder : activeHolders) {
            if (null == viewHolder) {
                continue;
            }
            viewHolder.dataInvalid = true;
        }

        super.notifyDataSetChanged();
    }

    //回收ViewHolder
    //View对象需要及时释放，故回收ViewHolder时需要清除View内容
    public final void recycleHolder(VH holder) {
        // The type is read before it is reset to -1 so the holder lands in the pool it was created
        // for.
        int viewType = holder.viewType;
        holder.viewType = -1;
        holder.position = -1;
        holder.dataInvalid = false;
        holder.positionChanged = false;
        if (null != holder.itemView) {
            holder.itemView.setTag(null);
        }

        // SparseArray.get returns a fresh list when no pool exists yet for this type, and put then
        // stores it.
        ArrayList<VH> viewHolders = this.recycledHolders.get(viewType, new ArrayList<>());
        viewHolders.add(holder);
        this.recycledHolders.put(viewType, viewHolders);

        // onUnbind runs after the holder is pooled, followed by the subclass hook onRecycled.
        holder.onUnbind();
        onRecycled(holder);
    }

    //回收后回调
    public void onRecycled(VH holder) {

    }

    //清除容器内子View的tag，并回调所有激活中ViewHolder的onUnbind()，异常被忽略
    public void releaseViews(ViewGroup container) {
        // Clears tags on the container's children and calls onUnbind on each active holder; any
        // exception is swallowed, and neither list is emptied.
        if (container != null) {
            int childCount = container.getChildCount();
            for (int i = 0; i < childCount; i++) {
                try {
                    View child = container.getChildAt(i);
                    if (child != null) {
                        child.setTag(null);
                    }
                } catch (Throwable e) {}
            }
        }
        try {
            if (!activeHolders.isEmpty()) {
                for (PagerViewHolder viewHolder : activeHolders) {
                    if (viewHolder != null) {
                        viewHolder.onUnbind();
                    }
                }
            }
        } catch (Throwable e) {}
    }

    //-------------------------------------------------
    /**
     * 处理ViewPager数据插入、移除时View位置变化
     */
    //插入Item，所有VH都需要刷新position
    public final void onRangeInserted(int startPosition, int itemCount) {
        // Shifts active holders at or after the insertion point by itemCount; earlier ones keep
        // their index and are not rebound.
        if (itemCount <= 0 || activeHolders.isEmpty()) {
            return;
        }

        for (PagerViewHolder viewHolder : activeHolders) {
            if (null == viewHolder) {
                continue;
            }

            // Example: active pages at 2, 3 and 4 with 2 items inserted at 3 stay at 2 and move to
            // 5 and 6.
            int position = viewHolder.position;
            if (position >= startPosition) {
                viewHolder.position = position + itemCount;
                viewHolder.positionChanged = true;
            }
        }

        // The base notify is called directly so that only the shifted holders report new
        // positions, instead of all being marked invalid.
        super.notifyDataSetChanged();
    }

    //移除Item，所有VH都需要刷新position
    public final void onItemRemoved(int position) {
        onRangeRemoved(position, 1);
    }

    public final void onRangeRemoved(int startPosition, int itemCount) {
        if (itemCount <= 0 || activeHolders.isEmpty()) {
            return;
        }

        // Removed range is [startPosition, toPosition); holders inside it are rebuilt, holders
        // after it move down by itemCount.
        int toPosition = startPosition + itemCount;
        for (PagerViewHolder viewHolder : activeHolders) {
            if (null == viewHolder) {
                continue;
            }

            int position = viewHolder.position;
            // Example: removing 2 items at 1 with active pages 0, 1, 2 and 3 keeps 0, invalidates
            // 1 and 2, and moves 3 to 1.
            if (position >= startPosition && position < toPosition) {
                viewHolder.dataInvalid = true;
            } else if (position >= toPosition) {
                viewHolder.position = position - itemCount;
                viewHolder.positionChanged = true;
            }
        }

        super.notifyDataSetChanged();
    }

    //===================================
    //数据处理
    //===================================
    //绑定数据
    @SuppressWarnings("unchecked")
    public final void bindViewHolder(VH viewHolder, int position, boolean recycled) {
        // Resets position and clears both flags, so the next getItemPosition returns
        // POSITION_UNCHANGED for this holder.
        viewHolder.position = position;
        viewHolder.dataInvalid = false;
        viewHolder.positionChanged = false;

        // onRebind on the holder runs first, then the adapter's onBindViewHolder, both with the
        // item at this position.
        viewHolder.onRebind(recycled, data.get(position), position, viewHolder.itemView);
        onBindViewHolder(viewHolder, data.get(position), position, recycled);
    }

    //绑定数据
    public abstract void onBindViewHolder(VH viewHolder, Object data, int position, boolean recycled);

    //set新数据
    public void setData(List<Object> data) {
        // The list is cleared and refilled; a null argument leaves it empty, and every page is
        // rebuilt.
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }

        //刷新数据
        notifyDataSetChanged();
    }

    public void appendData(List<Object> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        // When the list was empty, nothing is active to shift, so a full notify is used; otherwise
        // items go at the end, after every active position.
        boolean b = this.data.isEmpty();
        int curEnd = this.data.size();
        this.data.addAll(data);
        //刷新数据
        if (b) {
            notifyDataSetChanged();
        } else {
            onRangeInserted(curEnd, data.size());
        }
    }

    //Clear数据
    public void clearData() {
        this.data.clear();
        notifyDataSetChanged();
    }

    //删除数据
    public Object removeDataAt(int position) {
        // Out-of-range positions return null and leave the data unchanged.
        if (position < 0 || position >= data.size()) {
            return null;
        }

        Object obj = data.remove(position);
        onItemRemoved(position);
        return obj;
    }

    //insert数据
    public void insertData(int position, List<Object> data) {
        if (data == null || data.isEmpty()) {
            return;
        }

        boolean b = this.data.isEmpty();
        // A position outside 0..size makes the list's addAll throw before any notify runs.
        this.data.addAll(position, data);
        //刷新数据
        if (b) {
            notifyDataSetChanged();
        } else {
            onRangeInserted(position, data.size());
        }
    }

    //获取原始数据
    public Object getItem(int position) {
        // Returns null rather than throwing for an empty list or an out-of-range position.
        if (data.isEmpty() || position < 0 || position >= data.size()) {
            return null;
        }
        return data.get(position);
    }

    //获取原始数据
    public List<Object> getData() {
        // Returns the live list, so changes made through it reach no notify until one of the
        // notify methods is called.
        return data;
    }

    //===================================
    //ViewHolder相关实现
    //===================================
    //创建ViewHolder
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType, int position);

    //根据viewType创建对应ViewHolder对象
    public final VH createViewHolder(ViewGroup parent, int viewType, int position) {
        // position and viewType are stamped after the subclass creates the holder, so
        // onCreateViewHolder need not set them.
        VH viewHolder = onCreateViewHolder(parent, viewType, position);
        viewHolder.position = position;
        viewHolder.viewType = viewType;

        return viewHolder;
    }
    //-------------------------------------------------

    /**
     * ViewHolder的泛型基类
     *
     * @param <DT>
     */
    public static abstract class PagerViewHolder<DT> {
        /**
         * -1 while the holder is pooled; set again in createViewHolder or instantiateItem.
         */
        public int viewType = -1;
        public int position = -1;

        /**
         * 为true时数据失效，getItemPosition()返回POSITION_NONE
         */
        public boolean dataInvalid = false;

        /**
         * 为true时数据位置改变，getItemPosition()返回新的position
         */
        public boolean positionChanged = false;

        /**
         * View对应数据位置position，调用时请确保ViewHolder存在
         */
        public final int getPosition() {
            return position;
        }

        /**
         * 获取itemView子View，防止空指针问题(已回收而复用时）<br>
         * <b>若返回值为null时，请注意空指针</b>
         *
         * @return holder存在返回itemView，否则返回null
         */
        @Nullable
        public final <T extends View> T findViewById(@IdRes int id) {
            // itemView is null only before createView has run.
            if (null == itemView) {
                return null;
            }

            return itemView.findViewById(id);
        }

        //布局文件
        public View itemView;

        /**
         * Get itemView
         */
        public final View getItemView() {
            return itemView;
        }

        /**
         * Holder回收时会回调
         */
        public abstract void onUnbind();

        /**
         * Create View
         *
         * @return Integer for inflating or {@link View}
         */
        public abstract Object createView();

        /**
         * Holder创建后会回调
         *
         * @param data     原始数据
         * @param position 当前数据对应position
         * @param view     为{@link PagerViewHolder#createView()}
         *                 返回的View
         */
        public abstract void onBind(DT data, int position, @NonNull View view);

        /**
         * 每次绑定数据时回调，新创建的Holder在
         * {@link PagerViewHolder#onBind(Object, int, android.view.View)}之后回调
         *
         * @param recycled 为True代表Holder为复用而来
         * @param data     原始数据
         * @param position 当前数据对应position
         * @param view     为{@link PagerViewHolder#createView()}
         *                 返回的View
         */
        public abstract void onRebind(boolean recycled, DT data, int position, @NonNull View view);
    }

}
