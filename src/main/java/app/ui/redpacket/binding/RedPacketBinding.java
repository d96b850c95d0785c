/*
 * Maps a fourteen-slot layout whose bottom ConstraintLayout includes a BannerContainerBinding, and
 * passes that included binding plus eleven id-listed views to RedPacketDialogBaseBinding. The
 * included binding is the one observed field. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to it, so parent and child refresh together. In mDirtyFlags,
 * bit 0x1 marks a change reported by the included binding and bit 0x2 marks a full invalidation.
 */
package app.ui.redpacket.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding5.Defaults;

public class RedPacketBinding extends RedPacketDialogBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The array is sized to the 14 binding slots. The view in slot 1 (bottomLayout) contains
        // the dialog_red_packet_bottom layout, and that layout's binding goes into slot 2, which
        // the constructor casts to BannerContainerBinding.
        sIncludes.setIncludes(1, 
            new String[] {"dialog_red_packet_bottom"},
            new int[] {2},
            new int[] {com.ginkgo.android.R.layout.oqd});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.ginkgo.android.R.id.x23, 3);
        sViewsWithIds.put(com.ginkgo.android.R.id.kg3, 4);
        sViewsWithIds.put(com.ginkgo.android.R.id.h6y, 5);
        sViewsWithIds.put(com.ginkgo.android.R.id.fq3, 6);
        sViewsWithIds.put(com.ginkgo.android.R.id.r7m, 7);
        sViewsWithIds.put(com.ginkgo.android.R.id.vfk, 8);
        sViewsWithIds.put(com.ginkgo.android.R.id.mgf, 9);
        sViewsWithIds.put(com.ginkgo.android.R.id.v7r, 10);
        sViewsWithIds.put(com.ginkgo.android.R.id.kw3, 11);
        sViewsWithIds.put(com.ginkgo.android.R.id.khb, 12);
        sViewsWithIds.put(com.ginkgo.android.R.id.e75, 13);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

    public RedPacketBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots are the root at 0, bottomLayout at 1, the include at 2, and the id-listed
        // views at 3 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public RedPacketBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for redPacketBottom. The casts follow the
        // superclass parameter order, so for example slot 13 becomes coinAnimation and slot 8
        // becomes countText.
        super(bindingComponent, root, 1
            , (app.ui.redpacket.binding.BannerContainerBinding) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[11]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (android.widget.ProgressBar) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[3]
            );
        // Marks the included binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.redPacketBottom);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bottomLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation. The included binding is invalidated too, so
                // both refresh on the next pass.
                mDirtyFlags = 0x2L;
        }
        redPacketBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (redPacketBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so any id is ignored and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps the included binding on the same lifecycle as this one.
        redPacketBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0, the included redPacketBottom, is the only observed field, and any other slot
            // returns false.
            case 0 :
                return onRedPacketBottomChanged((app.ui.redpacket.binding.BannerContainerBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onRedPacketBottomChanged(app.ui.redpacket.binding.BannerContainerBinding RedPacketBottomObj, int fieldId) {
        switch (fieldId) {
            // Only a field id equal to Defaults.ZERO sets bit 0x1 and returns true, which asks for
            // a rebind. Other ids return false and change nothing.
            case Defaults.ZERO: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // After the flags are cleared, executeBindingsOn runs the included binding's pending
            // work, because this layout writes no values of its own.
            mDirtyFlags = 0;
        }
        // Binding
        executeBindingsOn(redPacketBottom);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): redPacketBottom
        flag 1 (0x2L): null
    flag mapping end*/
}
