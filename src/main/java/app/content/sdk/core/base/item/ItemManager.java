package app.content.sdk.core.base.item;

import java.util.ArrayList;
import java.util.List;

/**
 * The list adapter's binders: an item's view type is the index (from 1) of the first binder
 * that takes it, -1 when none does.
 */
public class ItemManager {
    private final List<BaseCardBinder> binders = new ArrayList<>();

    public void setBinders(List<BaseCardBinder> list) {
        binders.clear();
        if (list != null) binders.addAll(list);
    }

    public int getViewType(Object item, int position) {
        for (int i = 0; i < binders.size(); i++) {
            if (binders.get(i).matches(item, position)) return i + 1;
        }
        return -1;
    }

    public BaseCardBinder getBinder(int viewType) {
        return binders.get(viewType - 1);
    }

    public void bind(ViewHolder holder, Object item, int position) {
        int type = getViewType(item, position);
        getBinder(type == -1 ? 1 : type).bind(holder, item, position);
    }
}
