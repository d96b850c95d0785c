/*
 * Binds a ConstraintLayout row holding an ActionRowView, a TextView and a RecyclerView. Each view
 * is looked up by view id once, at construction, and handed to BaseListItemBinding. The binding
 * declares no variables and observes no fields, so its only state is one dirty bit: invalidateAll
 * sets it and schedules a rebind, and executeBindings clears it.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavia.jojyij.ActionRowView;
import com.ginkgo.android.R;

public class ListItemBinding extends BaseListItemBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    // Maps each view id to its index in the bindings array
    static {
        // Indices must match the casts in the private constructor: 1 becomes the ActionRowView, 2
        // the TextView and 3 the RecyclerView, while 0 is left for the root.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        sparseIntArray.put(R.id.rol, 1);
        sparseIntArray.put(R.id.d_8, 2);
        sparseIntArray.put(R.id.n1x, 3);
    }

    public ListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 covers the root at index 0 plus the three mapped ids, and no
        // included layouts are given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndexes));
    }

    private ListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3], (ActionRowView) bindings[1], (TextView) bindings[2]);
        // The value -1 sets every bit only until invalidateAll below replaces it with 1.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        // The root's tag is cleared first, and setRootTag then records this binding on the root
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value, because nothing in this class reads
        // a variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
