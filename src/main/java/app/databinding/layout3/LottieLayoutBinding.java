/*
 * Concrete binding for a layout with a root ConstraintLayout and a Lottie view. The public
 * constructor maps the view tree into a two-slot array, and the array constructor casts each slot,
 * tags the root and marks everything dirty. With no variables or observed fields, a rebind only
 * clears the dirty flag.
 */
package app.databinding.layout3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.ginkgo.android.R;

public class LottieLayoutBinding extends LottieBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Puts the id-matched view in slot 1 of the bindings array, which the array constructor
        // casts to LottieAnimationView; slot 0 holds the root.
        sViewsWithIds.put(R.id.m_3, 1);
    }

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Starts at -1 so bindings count as pending; invalidateAll sets it to 1 and executeBindings
     * resets it to 0.
     */
    public long dirtyFlags = -1L;

    public LottieLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Passes 2 as the slot count: index 0 for the root layout and index 1 for the id-mapped
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public LottieLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LottieAnimationView) bindings[1]);
        this.constraintLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag once the view tree has been mapped.
        this.constraintLayout.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldIndex, Object object, int fieldId) {
        // Returns false because zero local fields were given to the superclass, so no observable
        // changes are tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

}
