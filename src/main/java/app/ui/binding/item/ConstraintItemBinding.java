/*
 * Binds a layout whose root is a ConstraintLayout, with four child views found by id and passed to
 * ItemBindingBase. It holds no variables, so a binding pass only clears the pending flag that
 * invalidateAll sets.
 */
package app.ui.binding.item;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ginkgo.android.R;

public class ConstraintItemBinding extends ItemBindingBase {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.x1o, 1);
        viewIds.put(R.id.wvu, 2);
        viewIds.put(R.id.fvz, 3);
        viewIds.put(R.id.v9x, 4);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts at -1. The constructor's invalidateAll then sets it to 1, and executeBindings resets
     * it to 0. Reads and writes share the same lock.
     */
    public long pendingFlags = -1L;

    public ConstraintItemBinding(@Nullable DataBindingComponent component,
                                 @NonNull View view) {
        // Uses five slots: the root plus the four ids in viewIds.
        this(component, view, mapBindings(component, view, 5,
                includedLayouts, viewIds));
    }

    public ConstraintItemBinding(DataBindingComponent component, View view, Object[] objects) {
        // The slots follow viewIds: x1o becomes textTitle, v9x date, fvz logo and wvu textContent.
        // A view of a different type fails the cast here.
        super(component, view, 0
                , (TextView) objects[1]
                , (TextView) objects[4]
                , (ImageView) objects[3]
                , (TextView) objects[2]
        );
        rootLayout = (ConstraintLayout) objects[0];
        // Clears the root's own tag once it is mapped, and setRootTag then marks the root view
        // with this binding.
        rootLayout.setTag(null);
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
                pendingFlags = 1;
        }
        requestRebind();
    }

}
