package app.content.sdk.core.base.item;

/**
 * Binds one kind of list item: it says which items it takes, gives the item layout (a layout id
 * or a View) and fills the holder. Subclasses override one method of each group, under the name
 * their list uses (getLayoutId, createView, createItemView or getTemplate; isForViewType,
 * isSupported, isForItem or isForType; bindData, bindView, bindItem or onBindViewHolder).
 */
public class BaseCardBinder {
    public Object getLayoutId() {
        return null;
    }

    public Object createView() {
        return null;
    }

    public Object createItemView() {
        return null;
    }

    public Object getTemplate() {
        return null;
    }

    /** The item layout: a layout id (Integer) or a View. */
    public Object getLayout() {
        Object layout = getLayoutId();
        if (layout == null) layout = createView();
        if (layout == null) layout = createItemView();
        if (layout == null) layout = getTemplate();
        return layout;
    }

    public boolean isForViewType(Object item, int position) {
        return false;
    }

    public boolean isSupported(Object item, int position) {
        return false;
    }

    public boolean isForItem(Object item, int position) {
        return false;
    }

    public boolean isForType(Object item, int position) {
        return false;
    }

    /** Whether this binder takes the item at the position. */
    public boolean matches(Object item, int position) {
        return isForViewType(item, position) || isSupported(item, position) || isForItem(item, position) || isForType(item, position);
    }

    public void bindData(ViewHolder holder, Object item, int position) {
    }

    public void bindView(ViewHolder holder, Object item, int position) {
    }

    public void bindItem(ViewHolder holder, Object item, int position) {
    }

    public void onBindViewHolder(ViewHolder holder, Object item, int position) {
    }

    public void bind(ViewHolder holder, Object item, int position) {
        bindData(holder, item, position);
        bindView(holder, item, position);
        bindItem(holder, item, position);
        onBindViewHolder(holder, item, position);
    }

    public void onItemClick(ViewHolder holder, Object item, int position) {
    }

    public void onClick(ViewHolder holder, Object item, int position) {
        onItemClick(holder, item, position);
    }

    public boolean onLongClick(ViewHolder holder, Object item, int position) {
        return false;
    }
}
