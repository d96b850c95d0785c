/*
 * Binds a layout rooted in a NestedScrollView. It passes a RecyclerView, two text views and an
 * image view, all found by id, to RecyclerItemBindingBase. No variables or observable fields are
 * handled, so a binding pass only clears the flag that invalidateAll raises.
 */
package app.ui.binding.item;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.ginkgo.android.R;

public class NestedScrollItemBinding extends RecyclerItemBindingBase {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.st, 1);
        viewIds.put(R.id.dpc, 2);
        viewIds.put(R.id.lpy, 3);
        viewIds.put(R.id.z9y, 4);
    }
    @NonNull
    public final NestedScrollView scrollRoot;

    /**
     * Starts at -1 and is set to 1 by the constructor's invalidateAll. executeBindings resets it
     * to 0, and any non-zero value counts as pending.
     */
    public long pendingFlags = -1L;

    public NestedScrollItemBinding(@Nullable DataBindingComponent component,
                                   @NonNull View view) {
        this(component, view, mapBindings(component, view, 5,
                includedLayouts, viewIds));
    }

    public NestedScrollItemBinding(DataBindingComponent component, View view, Object[] objects) {
        // The slots follow viewIds: lpy becomes the RecyclerView, z9y label, dpc date and st
        // imageSmall. A mismatched view type fails its cast.
        super(component, view, 0
                , (RecyclerView) objects[3]
                , (TextView) objects[4]
                , (TextView) objects[2]
                , (AppCompatImageView) objects[1]
        );
        scrollRoot = (NestedScrollView) objects[0];
        // Clears the scroll root's tag after mapping, and setRootTag then ties the root view to
        // this binding.
        scrollRoot.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object data) {

        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A value of 1 keeps hasPendingBindings true until the next executeBindings, and
            // requestRebind asks for that pass.
            pendingFlags = 1;
        }
        requestRebind();
    }

}
