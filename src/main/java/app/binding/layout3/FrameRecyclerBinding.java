/*
 * Binds a FrameLayout-rooted layout holding a recycler list, gathering six id-bearing views
 * through sViewsWithIds and passing them to RecyclerLayoutBinding, which keeps the frame and the
 * list. The public constructor collects the views into a seven-slot array, and the array
 * constructor casts each slot to the type the base expects. With no variables or observable
 * fields, the only state is mDirtyFlags, set by invalidateAll, cleared by executeBindings and read
 * by hasPendingBindings under the binding's lock.
 */
package app.binding.layout3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.util.view.AutoStateInsetView;
import com.ginkgo.android.R;

/**
 * Layout ViewBinding
 *
 */

public class FrameRecyclerBinding extends RecyclerLayoutBinding  {

    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.st, 1);
        sViewsWithIds.put(R.id.ny0, 2);
        sViewsWithIds.put(R.id.v4j, 3);
        sViewsWithIds.put(R.id.dpc, 4);
        sViewsWithIds.put(R.id.lpy, 5);
        sViewsWithIds.put(R.id.sya, 6);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1 before
     * construction ends.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final FrameLayout mboundView0;

    public FrameRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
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


    public FrameRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order matters: bindings[6], the view with R.id.sya, becomes rootFrame rather
        // than the root at slot 0, and bindings[5] becomes listView; a view of another type at any
        // slot throws ClassCastException here.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[6]
                , (AutoStateInsetView) bindings[2]
                , (RecyclerView) bindings[5]
                , (NestedScrollView) bindings[3]
                , (TextView) bindings[4]
                , (AppCompatImageView) bindings[1]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
