/*
 * Binds a cover card layout to the view fields of ShortCardBinding. mapBindings fills a four-slot
 * array from the root and three listed ids, and the private constructor passes those slots to the
 * parent. There are no variables, so executeBindings just clears pendingFlags, which invalidateAll
 * sets back to 1.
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
import com.google.android.material.imageview.ShapeableImageView;

public class CoverCardBinding extends ShortCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so hasPendingBindings is true from construction, even before invalidateAll
     * stores 1.
     */
    private long pendingFlags = -1;

    static {
        // R.id.cfr takes slot 1, which is cast to ShapeableImageView below; slots 2 and 3 become
        // the two FontScaleTextView arguments.
        sViewsWithIds.put(R.id.cfr, 1);
        sViewsWithIds.put(R.id.p1d, 2);
        sViewsWithIds.put(R.id.qmn, 3);
    }

    public CoverCardBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes,
                sViewsWithIds));
    }
    private CoverCardBinding(DataBindingComponent component, View view, Object[] objArr) {
        super(component, view, 0, (FontScaleTextView) objArr[3], (ShapeableImageView) objArr[1], (FontScaleTextView) objArr[2], (ConstraintLayout) objArr[0]);
        // Clears the tag on the root view once mapBindings has used it. setRootTag then records
        // this binding on the view so it can be looked up from it later.
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        requestRebind();
    }
    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }
    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }
    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}
