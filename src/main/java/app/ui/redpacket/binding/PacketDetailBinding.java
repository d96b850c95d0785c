/*
 * Maps a twelve-slot view tree, with the root ConstraintLayout in slot 0 and eleven id-listed
 * views in slots 1 to 11, and passes those eleven views to RedPacketDialogBinding in a fixed
 * argument order. No variables or observed fields are bound, so the dirty-flag methods only track
 * whether invalidateAll has run since the last executeBindings.
 */
package app.ui.redpacket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class PacketDetailBinding extends RedPacketDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each put ties a view id to its slot in the array that mapBindings returns. These slot
        // numbers must match the indexes cast in the constructor below.
        sViewsWithIds.put(com.ginkgo.android.R.id.hss, 1);
        sViewsWithIds.put(com.ginkgo.android.R.id.xez, 2);
        sViewsWithIds.put(com.ginkgo.android.R.id.h75, 3);
        sViewsWithIds.put(com.ginkgo.android.R.id.fk6, 4);
        sViewsWithIds.put(com.ginkgo.android.R.id.p_0, 5);
        sViewsWithIds.put(com.ginkgo.android.R.id.rdz, 6);
        sViewsWithIds.put(com.ginkgo.android.R.id.q0q, 7);
        sViewsWithIds.put(com.ginkgo.android.R.id.jxe, 8);
        sViewsWithIds.put(com.ginkgo.android.R.id.rwg, 9);
        sViewsWithIds.put(com.ginkgo.android.R.id.d9x, 10);
        sViewsWithIds.put(com.ginkgo.android.R.id.b4n, 11);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PacketDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 12 is the root plus the eleven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public PacketDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable local fields. Arguments follow the superclass
        // parameter order rather than slot order: for example, slot 3 is cast to ProgressRingView
        // as the second argument and slot 10 to LottieAnimationView as the third. An index
        // pointing at a view of another type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (com.prisanex.ProgressRingView) bindings[3]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root tag is cleared after mapping, and setRootTag then stores this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0x1 and schedules executeBindings through requestRebind.
                // hasPendingBindings stays true until executeBindings clears the flag.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist, so any id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so no field change ever marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only the flags are reset, because this layout writes no view values.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
