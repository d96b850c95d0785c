/*
 * Concrete binding for the label and value layout. The convenience constructor scans the root once
 * into five slots, and the main constructor hands four of them to the base and keeps the root
 * layout. The dirty flag drives the rebind cycle, and since the binding declares no variables, a
 * rebind only clears that flag.
 */
package app.databinding.content;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.ginkgo.android.R;

public class ContentBindingImpl extends ContentBinding {

    @Nullable
    public static final IncludedLayouts INCLUDED_LAYOUTS = null;
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // Slot numbers index the bindings array returned by mapBindings; slot 0 is the root, so
        // slots 1 to 4 go to the views with these ids.
        VIEWS_WITH_IDS.put(R.id.tsd, 1);
        VIEWS_WITH_IDS.put(R.id.vvn, 2);
        VIEWS_WITH_IDS.put(R.id.h8, 3);
        VIEWS_WITH_IDS.put(R.id.j8s, 4);
    }

    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public long mDirtyFlags = -1L;

    public ContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, INCLUDED_LAYOUTS, VIEWS_WITH_IDS));
    }

    public ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor: slot 3 becomes labelView and slot 4
        // becomes valueView, followed by slots 2 and 1.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit this binding uses; requestRebind leads to executeBindings,
            // which resets it to 0.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
