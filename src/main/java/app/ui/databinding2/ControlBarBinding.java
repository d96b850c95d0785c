/*
 * Concrete view binding that finds the views of its layout and hands them to the OverlayBinding
 * constructor. The layout declares no variables, so each rebind only marks and clears a dirty
 * flag. The public constructor has mapBindings fill an eight-slot array, and the private
 * constructor casts each slot into a superclass field, tags the root and calls invalidateAll.
 * After that, invalidateAll sets the flag and requests a rebind, hasPendingBindings reports it,
 * and executeBindings clears it.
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

public class ControlBarBinding extends OverlayBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        includedLayouts = null;
        // Gives each view id its slot in the bindings array, slots 1 to 7; slot 0 is not listed
        // here and is the slot cast to ConstraintLayout.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ng, 1);
        viewIdMap.put(R.id.d7j, 2);
        viewIdMap.put(R.id.h_8, 3);
        viewIdMap.put(R.id.hqm, 4);
        viewIdMap.put(R.id.dw, 5);
        viewIdMap.put(R.id.lgs, 6);
        viewIdMap.put(R.id.sia, 7);
    }

    /**
     * Starts at -1 (all bits set), but the constructor resets it to 1 through invalidateAll; zero
     * means no rebind is pending.
     */
    private long dirtyFlags = -1;

    public ControlBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers slot 0 plus the seven slots listed in viewIdMap, so every index
        // cast below exists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }
    private ControlBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FontScaleTextView) bindings[4]
            , (FontScaleMarkView) bindings[5]
            , (FontScaleTextView) bindings[3]
            , (RunningBorderView) bindings[1]
            , (ImageButton) bindings[7]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            );
        // The root layout's tag is cleared before setRootTag stores this binding on root, so a
        // later bind of the same view finds this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this binding uses; any non-zero value counts as
                // pending.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is accepted and true is returned without storing
        // anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag under the lock is the whole update.
            this.dirtyFlags = 0;
        }
    }
}
