/*
 * Binds a ConstraintLayout-rooted layout whose six id-bearing views are found through
 * sViewsWithIds and handed to ViewBindingBase in a fixed order. The public constructor collects
 * the views. The array constructor casts them, clears the root tag and registers the binding. No
 * variables or observable fields are bound, so the only state is mDirtyFlags: invalidateAll sets
 * it, executeBindings clears it and hasPendingBindings reads it, each under the binding's own
 * lock.
 */
package app.binding.layout3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ginkgo.android.R;

/**
 * Layout ViewBinding
 *
 */

public class ConstraintLayoutBinding extends ViewBindingBase  {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so these take
        // slots 1 to 6, e.g. R.id.fvz lands in bindings[4].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.k_g, 1);
        sViewsWithIds.put(R.id.wvu, 2);
        sViewsWithIds.put(R.id.x1o, 3);
        sViewsWithIds.put(R.id.fvz, 4);
        sViewsWithIds.put(R.id.v9x, 5);
        sViewsWithIds.put(R.id.jue, 6);
    }

    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;

    public ConstraintLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the array size: the root plus the six ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    public ConstraintLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (View) bindings[6]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[5]
                , (ImageView) bindings[4]
                , (TextView) bindings[2]
        );
        // Clearing the tag removes the layout tag that AppDataBinderMapper checked before building
        // this binding.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty with 0x1 so that hasPendingBindings reports true until the first
        // executeBindings pass.
        invalidateAll();
    }

}
