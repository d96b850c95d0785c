/*
 * Concrete binding for the nz9 layout with no variables or observed fields. mapBindings fills an
 * eleven-slot array, one slot for the root plus one per id in sViewsWithIds, and the private
 * constructor casts each slot to the field type the parent expects. Binding state is a single
 * dirty flag guarded by the object lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class FontScaleBindingImpl extends FontScaleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers decide the field wiring: for example c75 maps to 7, which is cast to
        // TextView and becomes titleText, and sc0 maps to 1, becoming contentLayout; slot 0 is
        // rootLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sc0, 1);
        sViewsWithIds.put(R.id.kp8, 2);
        sViewsWithIds.put(R.id.nu, 3);
        sViewsWithIds.put(R.id.p6z, 4);
        sViewsWithIds.put(R.id.n_5, 5);
        sViewsWithIds.put(R.id.s9f, 6);
        sViewsWithIds.put(R.id.c75, 7);
        sViewsWithIds.put(R.id.q1y, 8);
        sViewsWithIds.put(R.id.cmq, 9);
        sViewsWithIds.put(R.id.k0n, 10);
    }
    private long mDirtyFlags = -1L;

    public FontScaleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 11 must stay one more than the highest index put into sViewsWithIds, here
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FontScaleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (androidx.appcompat.widget.fontscale.FontScaleMarkView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Removes the layout tag from rootLayout, then setRootTag associates this binding with the
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true until executeBindings runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes never trigger a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
