/*
 * Binds a layout that holds a WebView, a ProgressBar and an included ItemCardBinding, statusView.
 * There are nine slots: the root in slot 0, the include in slot 1, and views found by id in slots
 * 2 to 8. Child changes arriving in onFieldChange as local field 0 set flag 0x1. invalidateAll,
 * hasPendingBindings, executeBindings and setLifecycleOwner handle this binding first and then
 * statusView.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class WebPageBinding extends WebPageBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    public WebPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }

    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for the single observed child, statusView.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[7]
            , (app.ui.databinding2.ItemCardBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.webkit.WebView) bindings[8]
            , (android.widget.ProgressBar) bindings[6]
        );
        // Marks statusView as contained in this binding before the first invalidateAll reaches it.
        setContainedBinding(this.statusView);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, so an earlier 0x1 from the child is replaced; the
                // child is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        statusView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in statusView also counts, so callers do not treat the page as settled too
        // early.
        if (statusView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Brings the included status view up to date in the same pass.
        executeBindingsOn(statusView);
    }
    private boolean onChildBindingChanged(app.ui.databinding2.ItemCardBinding childBinding, int code) {
        boolean result = false;
        // Only BR._all marks the child dirty. With mDirtyFlags at 0, an _all event makes it 0x1
        // and returns true; any other code returns false and leaves the flags unchanged.
        if (code == app.ui.feature.main.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            result = true;
        }
        return result;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so every other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChildBindingChanged((app.ui.databinding2.ItemCardBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to statusView, so both bindings share one lifecycle.
        statusView.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): statusView
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        // The root at index 0 includes one layout, tagged as listed, whose binding lands in slot 1
        // of nine.
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        includedLayouts.setIncludes(0, 
            new String[] {"f12"},
            new int[] {1},
            new int[] {com.ginkgo.android.R.layout.f12});
        // Seven ids fill slots 2 to 8, and slot 1 is left to the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ginkgo.android.R.id.rso, 5);
        sViewsWithIds.put(com.ginkgo.android.R.id.w1d, 6);
        sViewsWithIds.put(com.ginkgo.android.R.id.ssj, 8);
        sViewsWithIds.put(com.ginkgo.android.R.id.ib4, 7);
        sViewsWithIds.put(com.ginkgo.android.R.id.orp, 4);
        sViewsWithIds.put(com.ginkgo.android.R.id.mh3, 2);
        sViewsWithIds.put(com.ginkgo.android.R.id.dn4, 3);
    }
}
