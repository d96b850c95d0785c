/*
 * Binds a layout that has no variables and no observed fields. The public constructor collects the
 * layout's views into four slots, and the private constructor passes them on to TextPanelBinding.
 * After that, one dirty bit drives the rebind cycle: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings only clears it, because nothing is bound.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class FeedType extends TextPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces this with the
     * single flag in use.
     */
    private long mDirtyFlags = -1L;

    public FeedType(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 receives the root view, and slots 1 to 3 receive the views whose ids the static
        // block maps to those numbers.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, sViewsWithIds));
    }

    private FeedType(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots reach the superclass in reverse order: the three text views come from slots 3,
        // 2 and 1, and the ConstraintLayout from slot 0.
        super(bindingComponent, root, 0
            , (FontScaleTextView) bindings[3]
            , (FontScaleTextView) bindings[2]
            , (FontScaleTextView) bindings[1]
            , (ConstraintLayout) bindings[0]
        );
        // Clears the tag that mapping used to find this view; setRootTag then stores this binding
        // on the root view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any variable id is accepted, nothing is stored, and the result is true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.p1d, 1);
        sViewsWithIds.put(R.id.a29, 2);
        sViewsWithIds.put(R.id.qmn, 3);
    }
}
