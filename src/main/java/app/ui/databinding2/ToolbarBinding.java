/*
 * Binds a layout to the view fields of FontScaleBinding. It fills a nine-slot array from the root
 * and eight listed ids and passes each slot to the parent with a cast. There are no variables:
 * setVariable accepts any id, onFieldChange reports no change, and executeBindings only clears
 * pendingFlags.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleButton;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class ToolbarBinding extends FontScaleBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long pendingFlags = -1;

    static {
        // R.id.p1d and R.id.hbt take slots 1 and 2, the same as in CardItemBinding, but here slot
        // 2 is cast to ImageView rather than ShapeableImageView.
        sViewsWithIds.put(R.id.p1d, 1);
        sViewsWithIds.put(R.id.hbt, 2);
        sViewsWithIds.put(R.id.qcj, 3);
        sViewsWithIds.put(R.id.n21, 4);
        sViewsWithIds.put(R.id.b6o, 5);
        sViewsWithIds.put(R.id.puk, 6);
        sViewsWithIds.put(R.id.vpt, 7);
        sViewsWithIds.put(R.id.jgu, 8);
    }

    public ToolbarBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes,
                sViewsWithIds));
    }
    private ToolbarBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The slots are passed in the order 4, 6, 8, 3, 7, 5, 2, 1, 0; slot 6 is the only
        // FontScaleButton, and slot 0 is the root.
        super(component, view, 0, (FontScaleTextView) objArr[4], (FontScaleButton) objArr[6], (ImageButton) objArr[8], (RunningBorderView) objArr[3], (ImageView) objArr[7], (FontScaleTextView) objArr[5], (ImageView) objArr[2], (FontScaleTextView) objArr[1], (ConstraintLayout) objArr[0]);
        this.rootLayout.setTag((Object) null);
        // setRootTag records this binding on the root view so it can be looked up from that view.
        setRootTag(view);
        invalidateAll();
    }
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        // requestRebind schedules a pass that calls executeBindings, which resets the flag to 0.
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
