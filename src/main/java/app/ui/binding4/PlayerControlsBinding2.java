/*
 * Binds the player controls layout: a ConstraintLayout root whose ten child views are located by
 * id once and handed to PlayerControlsBaseBinding. With no variables and no observed fields, the
 * only state is one dirty bit. invalidateAll sets that bit before it schedules a rebind, and
 * executeBindings clears it.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ginkgo.android.R;

public class PlayerControlsBinding2 extends PlayerControlsBaseBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdIndexes;
    private long dirtyFlags;
    @NonNull
    private final ConstraintLayout rootLayout;

    // Maps each view id to its index in the bindings array
    static {
        // Index order is not field order. For example, R.id.hnr at index 1 becomes elapsedText,
        // R.id.cj6 at 8 becomes nextButton and R.id.bma at 10 becomes controlsLayout in the
        // constructor below.
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdIndexes = sparseIntArray;
        sparseIntArray.put(R.id.hnr, 1);
        sparseIntArray.put(R.id.qnn, 2);
        sparseIntArray.put(R.id.rx1, 3);
        sparseIntArray.put(R.id.tzf, 4);
        sparseIntArray.put(R.id.qb4, 5);
        sparseIntArray.put(R.id.mpi, 6);
        sparseIntArray.put(R.id.xcm, 7);
        sparseIntArray.put(R.id.cj6, 8);
        sparseIntArray.put(R.id.pg0, 9);
        sparseIntArray.put(R.id.bma, 10);
    }

    public PlayerControlsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers the root at index 0 plus the ten mapped ids, and there are no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIdIndexes));
    }

    private PlayerControlsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that index, or construction fails with a
        // ClassCastException. The 0 means no local fields are observed.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[8], (AppCompatButton) bindings[6], (AppCompatTextView) bindings[9], (LinearLayout) bindings[10], (AppCompatImageButton) bindings[5], (AppCompatImageButton) bindings[4], (RecyclerView) bindings[3], (AppCompatSeekBar) bindings[7], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        // The value -1 sets every bit only until invalidateAll below replaces it with 1.
        this.dirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag((Object) null);
        // The root's tag is cleared, and then this binding is recorded on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id without storing the value, because no code here reads a
        // variable.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, nothing is observed, so every change is reported as
        // unhandled.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // This only clears the flag, because with no variables there is no view property to
            // write.
            this.dirtyFlags = 0;
        }
    }
}
