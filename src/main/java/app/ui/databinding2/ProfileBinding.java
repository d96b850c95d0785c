/*
 * Binds a layout to the nine view fields of PlayerControlBinding. mapBindings fills a nine-slot
 * array with the root at slot 0 and the eight listed ids at slots 1 to 8, and the private
 * constructor casts each slot to the parent's parameter types. With no variables, binding only
 * toggles pendingFlags.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class ProfileBinding extends PlayerControlBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long pendingFlags = -1;

    static {
        // Each id's number is its slot; for example, R.id.h_8 at slot 1 and R.id.hqm at slot 5
        // both become FontScaleTextView arguments.
        sViewsWithIds.put(R.id.h_8, 1);
        sViewsWithIds.put(R.id.d7j, 2);
        sViewsWithIds.put(R.id.ng, 3);
        sViewsWithIds.put(R.id.zqr, 4);
        sViewsWithIds.put(R.id.hqm, 5);
        sViewsWithIds.put(R.id.t8p, 6);
        sViewsWithIds.put(R.id.lgs, 7);
        sViewsWithIds.put(R.id.sia, 8);
    }

    public ProfileBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, sIncludes,
                sViewsWithIds));
    }
    private ProfileBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Slots are passed out of order (5, 1, 3, 8, 2, 4, 7, 6, 0), so moving an id to another
        // slot above means moving its cast to match here.
        super(component, view, 0, (FontScaleTextView) objArr[5], (FontScaleTextView) objArr[1], (RunningBorderView) objArr[3], (ImageButton) objArr[8], (FrameLayout) objArr[2], (FontScaleTextView) objArr[4], (ImageView) objArr[7], (FontScaleMarkView) objArr[6], (ConstraintLayout) objArr[0]);
        // The parent's root field is controlsRoot, not rootLayout; its tag is cleared once mapping
        // is done.
        this.controlsRoot.setTag((Object) null);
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
        // Clearing to 0 is all a pass does; no view receives data.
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
