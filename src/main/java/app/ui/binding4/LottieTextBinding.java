/*
 * Binds a ConstraintLayout holding a LottieAnimationView, a TextView and an included
 * CardContentBinding, and passes them to BaseLottieTextBinding. The included binding is local
 * field 0: a change reported with ViewTypes.viewType0 sets bit 1 of dirtyFlags. invalidateAll sets
 * bit 2 and also invalidates the child, and executeBindings clears the flags and then executes the
 * child's pending bindings. hasPendingBindings and setLifecycleOwner cover the child too.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.binding3.ViewTypes;
import com.airbnb.lottie.LottieAnimationView;
import com.ginkgo.android.R;
import ui.databinding.layout.CardContentBinding;

public class LottieTextBinding extends BaseLottieTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdIndexes;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    // Included layout on the root, then each view id mapped to its index in the bindings array
    static {
        // Size 4 covers the root at index 0, the include at index 1 (inflated from R.layout.n0a
        // under the root) and the two mapped views at indices 2 and 3.
        ViewDataBinding.IncludedLayouts includedLayouts2 = new ViewDataBinding.IncludedLayouts(4);
        includedLayouts = includedLayouts2;
        includedLayouts2.setIncludes(0, new String[]{"n0a"}, new int[]{1}, new int[]{R.layout.n0a});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        sparseIntArray.put(R.id.fg3, 2);
        sparseIntArray.put(R.id.ucj, 3);
    }

    public LottieTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdIndexes));
    }

    private LottieTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[2] is the animation view, bindings[1] the included binding and bindings[3] the
        // TextView. The 1 counts the one observed local field.
        super(bindingComponent, root, 1, (LottieAnimationView) bindings[2], (CardContentBinding) bindings[1], (TextView) bindings[3]);
        this.dirtyFlags = -1;
        // Registers this binding as the included binding's parent, so the child's rebind requests
        // go through here.
        setContainedBinding(this.contentBinding);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        // Invalidates the child as well, so the next pass also refreshes the included layout.
        this.contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's lock is released, so pending work in the child alone still
        // returns true.
        if (this.contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the included binding, local field 0, is handled; any other id returns false.
        if (localFieldId != 0) {
            return false;
        }
        return onChildChanged((CardContentBinding) object, fieldId);
    }

    // Marks this binding dirty when the included binding reports a change
    private boolean onChildChanged(CardContentBinding binding, int fieldId) {
        if (fieldId != ViewTypes.viewType0) {
            return false;
        }
        synchronized (this) {
            // The OR keeps any bit already set: after invalidateAll (2), a child change makes the
            // flags 3.
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
        // Executes the child's pending bindings after this binding's own flags are cleared.
        executeBindingsOn(this.contentBinding);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included layout observes under the same lifecycle.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }
}
