/*
 * Binds a refresh-list layout that embeds an ItemCardBinding, itemCard, through an include. The
 * eight slots hold the root in slot 0, the included binding in slot 1 and views found by id in
 * slots 2 to 7. Child changes arriving in onFieldChange as local field 0 set flag 0x1.
 * invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner each handle this
 * binding first and then itemCard.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RefreshRecyclerBinding extends RefreshListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    public RefreshRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sViewsWithIds));
    }

    private RefreshRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (app.ui.databinding2.ItemCardBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (androidx.appcompat.widget.refresh.XSwipeRefreshLayout) bindings[6]
            , (androidx.appcompat.widget.refresh.recycler.XRecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.EmptyStatusBarView) bindings[3]
        );
        // Registers itemCard as a binding contained in this one, before the first invalidateAll
        // reaches it.
        setContainedBinding(this.itemCard);
        this.toolbarLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, so a pending 0x1 from the child is replaced; the child is
                // then invalidated directly.
                mDirtyFlags = 0x2L;
        }
        itemCard.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change inside the included card counts as pending here as well.
        if (itemCard.hasPendingBindings()) {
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
        // Runs the child's pending bindings right after this binding's, so both update in one
        // pass.
        executeBindingsOn(itemCard);
    }
    private boolean onChildBindingChanged(app.ui.databinding2.ItemCardBinding childBinding, int code) {
        boolean result = false;
        // Only the whole-binding code BR._all counts. For example, with mDirtyFlags at 0, an _all
        // event from itemCard makes it 0x1 and returns true; any other code returns false and
        // leaves the flags alone.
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
        // Local field 0 is the included itemCard; no other local field exists, so every other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChildBindingChanged((app.ui.databinding2.ItemCardBinding) object, fieldId);
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same owner, so both bindings observe under one lifecycle.
        itemCard.setLifecycleOwner(lifecycleOwner);
    }
    /* flag mapping
        flag 0 (0x1L): itemCard
        flag 1 (0x2L): null
    flag mapping end*/
    static {
        // The root at index 0 includes one layout, tagged as listed, whose binding goes into slot
        // 1 of eight.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        includedLayouts.setIncludes(0,
            new String[] {"f12"},
            new int[] {1},
            new int[] {com.ginkgo.android.R.layout.f12});
        // Six ids fill slots 2 to 7, and slot 1 is left to the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ginkgo.android.R.id.bzm, 7);
        sViewsWithIds.put(com.ginkgo.android.R.id.rso, 5);
        sViewsWithIds.put(com.ginkgo.android.R.id.tg6, 6);
        sViewsWithIds.put(com.ginkgo.android.R.id.uqg, 3);
        sViewsWithIds.put(com.ginkgo.android.R.id.mh3, 2);
        sViewsWithIds.put(com.ginkgo.android.R.id.dn4, 4);
    }
}
