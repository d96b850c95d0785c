/*
 * A builder item that holds an optional click listener and forwards clicks to it. setListener
 * returns this for chaining, while create and createDefault wrap the two constructors. Only the
 * Context constructor calls initContext.
 */
package app.ui.clickable;

import android.content.Context;
import android.view.View;

public class ClickableItemView extends BaseViewBuilder<ClickableItemView> {

    public interface ItemClickListener {
        void onItemClick(View view, ClickableItemView item);
    }

    private ItemClickListener listener;

    public ClickableItemView() {
    }

    public ClickableItemView(Context context) {
        initContext(context);
    }

    public static ClickableItemView create(Context context) {
        return new ClickableItemView(context);
    }

    public static ClickableItemView createDefault() {
        return new ClickableItemView();
    }

    public ClickableItemView setListener(ItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onReset() {

    }

    @Override
    public void dispatchClick(View itemView, ClickableItemView item) {
        // With no listener set, a click is ignored without error.
        if (listener != null) {
            listener.onItemClick(itemView, item);
        }
    }
}
