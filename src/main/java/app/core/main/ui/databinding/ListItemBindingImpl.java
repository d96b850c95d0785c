/*
 * Concrete binding for the list-row layout: mapBindings walks the inflated tree into a five-slot
 * array, with the root at slot 0 and the four mapped ids at slots 1 to 4, and the constructor
 * casts each slot into its field. The layout declares no variables or observables, so binding only
 * tracks a single dirty bit.
 */
package app.core.main.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ginkgo.android.R;

public class ListItemBindingImpl extends ListItemBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;

    /**
     * Maps view ids to bindings slots; for example R.id.ofr goes to 4, which the constructor
     * passes on as the divider.
     */
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();

    @NonNull
    private final ConstraintLayout rootLayout;

    private long dirtyFlags;

    static {
        viewIdsMap.put(R.id.w3u, 1);
        viewIdsMap.put(R.id.jim, 2);
        viewIdsMap.put(R.id.rk9, 3);
        viewIdsMap.put(R.id.ofr, 4);
    }

    public ListItemBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, mapBindings(component, view, 5, includedLayouts, viewIdsMap));
    }

    private ListItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[3], (View) bindings[4], (ImageView) bindings[1], (TextView)
                bindings[2]);
        // Starts with every bit dirty; invalidateAll then narrows it to the one real flag and
        // schedules a rebind.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings read, and setRootTag marks the view so a later bind call
        // finds this binding.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }
}
