/*
 * Binds a loading layout to the FrameLayout, ProgressBar and root fields of ProgressFrameBinding.
 * It uses a three-slot array from mapBindings, where slot 0 is the root and slots 1 and 2 come
 * from the two listed ids. Its rebind pass updates no view and only resets pendingFlags.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class LoadingBinding extends ProgressFrameBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Any nonzero value, including the initial -1, makes hasPendingBindings return true.
     */
    private long pendingFlags = -1;

    static {
        sViewsWithIds.put(R.id.kp8, 1);
        sViewsWithIds.put(R.id.gd2, 2);
    }

    public LoadingBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes,
                sViewsWithIds));
    }
    private LoadingBinding(DataBindingComponent component, View view, Object[] objArr) {
        // Slot 1 must hold the FrameLayout and slot 2 the ProgressBar, matching R.id.kp8 and
        // R.id.gd2 above; swapping the ids would make these casts throw.
        super(component, view, 0, (FrameLayout) objArr[1], (ProgressBar) objArr[2], (ConstraintLayout) objArr[0]);
        this.rootLayout.setTag((Object) null);
        setRootTag(view);
        invalidateAll();
    }
    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock before requestRebind, so the pass it schedules sees the pending
            // flag.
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
