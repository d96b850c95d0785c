/*
 * Concrete binding for a layout with a root LinearLayout, a toolbar and a frame container. The
 * public constructor maps the view tree into a three-slot array; the array constructor hands the
 * toolbar and frame to FrameToolbarBinding, keeps the root, tags it and marks bindings dirty. With
 * no variables, executing bindings only clears the dirty flag.
 */
package app.databinding.layout3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.ginkgo.android.R;

public class ToolbarLayoutBinding extends FrameToolbarBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Sends this id to slot 1, which the constructor casts to Toolbar; the next entry fills
        // slot 2, cast to FrameLayout.
        sViewsWithIds.put(R.id.k1b, 1);
        sViewsWithIds.put(R.id.kp8, 2);
    }

    @NonNull
    public final LinearLayout linearLayout;

    /**
     * Starts at -1 so bindings are pending until executeBindings runs; invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    public ToolbarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root LinearLayout at index 0, then the two id-mapped views at 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2], (Toolbar) bindings[1]);
        this.linearLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once its view has been captured in slot 0.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldIndex, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

}
