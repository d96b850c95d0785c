/*
 * Binds a card layout to the view fields of AvatarCardBinding. mapBindings gathers the root and
 * three listed ids into a four-slot array, and the private constructor hands those slots to the
 * parent. No variables are bound, so a rebind pass only moves pendingFlags between nonzero and
 * zero.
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

public class CardItemBinding extends AvatarCardBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Nonzero means a rebind is due; starting at -1 keeps the binding pending until its first
     * executeBindings.
     */
    private long pendingFlags = -1;

    static {
        // The number is the array slot mapBindings fills for that id; slot 0 is the root.
        sViewsWithIds.put(R.id.p1d, 1);
        sViewsWithIds.put(R.id.hbt, 2);
        sViewsWithIds.put(R.id.qmn, 3);
    }

    public CardItemBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes,
                sViewsWithIds));
    }
    private CardItemBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Slot 3 goes first and slot 0 last, so each cast must match the parent's parameter order,
        // not the id order.
        super(component, view, 0, (FontScaleTextView) objArr[3], (ShapeableImageView) objArr[2], (FontScaleTextView) objArr[1], (ConstraintLayout) objArr[0]);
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
        // Clears the flag without touching any view, which ends the pending state.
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
