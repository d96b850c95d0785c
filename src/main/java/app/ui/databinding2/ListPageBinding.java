/*
 * Concrete page binding whose layout includes an f12 item card as a nested ItemCardBinding,
 * alongside a refresh layout and a list view. The constructor maps a four-slot array, passes the
 * included binding and views to RefreshListBinding2, and registers the include as a contained
 * binding. Invalidation, the pending check, the lifecycle owner and binding execution are all
 * forwarded to headerBinding, so the include rebinds in step with the page. A change reported by
 * the include with id ActionCodes.CODE_0 sets a dirty bit here.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.appcompat.widget.refresh.recycler.XRecyclerView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.codec2.DecryptKt;
import app.constant.ActionCodes;

import com.ginkgo.android.R;

public class ListPageBinding extends RefreshListBinding2  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four entries match the four binding slots. Index 0 (the root) declares one include,
        // tagged by the string DecryptKt returns, stored in slot 1 and built from layout f12.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(0,
            new String[] {DecryptKt.decryptString(new byte[]{55, 111, 118, 43, 103, 78, 101, 70, 57, 105, 82, 114, 99, 106, 84, 121, 51, 43, 102, 51, 68, 47, 48, 61, 10}, 52)},
            new int[] {1},
            new int[] {R.layout.f12});
        // Slots 2 and 3 hold the refresh layout and the recycler view; slot 1 comes from the
        // include and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tg6, 2);
        sViewsWithIds.put(R.id.bzm, 3);
    }

    /**
     * Bit 0x1 is set when the include reports a CODE_0 change, and bit 0x2 is set by
     * invalidateAll; both are cleared together in executeBindings.
     */
    private long dirtyFlags = -1;

    public ListPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }
    private ListPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field id 0 for the included binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (ItemCardBinding) bindings[1], (XSwipeRefreshLayout) bindings[2]
            , (XRecyclerView) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // Makes headerBinding a child of this binding before the first invalidateAll, so the child
        // is already linked when invalidation reaches it.
        setContainedBinding(headerBinding);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidating the child here means a full refresh of the page also refreshes the included
        // card.
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The page counts as pending while the child still has work, even if this binding's own
        // flags are zero.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner so both bindings follow one lifecycle.
        headerBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included ItemCardBinding; any other id falls through to
                // false.
                return markIncludedDirty((ItemCardBinding) object, fieldId);
        }
        return false;
    }

    private boolean markIncludedDirty(ItemCardBinding incomingBinding, int fieldId) {
        // Only CODE_0 marks the page dirty and returns true; every other field id is ignored and
        // yields false.
        if (fieldId == ActionCodes.CODE_0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
        // Own flags are cleared first, then the child's pending bindings are run, so one
        // executeBindings call updates both.
        executeBindingsOn(headerBinding);
    }
}
