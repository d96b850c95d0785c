/*
 * Concrete binding for a layout in which the view in slot 1 includes a nested layout. mapBindings
 * fills thirteen slots, the array constructor casts them for the superclass, and the nested
 * binding is linked as a child with setContainedBinding. Invalidation, pending checks, the
 * lifecycle owner and execution all pass from this binding to redPacketBottom, so the pair rebinds
 * as one. Change notices from the nested binding reach onFieldChange as local field 0 and set
 * dirty bit 0x1, while invalidateAll sets 0x2.
 */
package app.ui.redpacket.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.ginkgo.android.R;

public class RedPacketListDetailBinding extends PacketListBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The view in slot 1 includes one layout, built from R.layout.oqd, and its binding lands in
    // slot 2 instead of a plain view.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, new String[] {"dialog_red_packet_bottom"}, new int[] {2}, new int[] {R.layout.oqd});
    // Ten ids fill slots 3 to 12, which together with slots 0 to 2 gives the thirteen entries
    // requested below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.x23, 3);
    sViewsWithIds.put(R.id.kg3, 4);
    sViewsWithIds.put(R.id.h6y, 5);
    sViewsWithIds.put(R.id.fq3, 6);
    sViewsWithIds.put(R.id.r7m, 7);
    sViewsWithIds.put(R.id.vfk, 8);
    sViewsWithIds.put(R.id.mgf, 9);
    sViewsWithIds.put(R.id.v7r, 10);
    sViewsWithIds.put(R.id.vhs, 11);
    sViewsWithIds.put(R.id.a65, 12);
  }

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  public long dirtyFlags = -1;

  public RedPacketListDetailBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public RedPacketListDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1 so that one observed field, id 0, can be tracked. Slot 2 is cast
    // to the nested binding type, and the remaining slots are cast in the order the superclass
    // declares its parameters.
    super(bindingComponent, root, 1, (app.ui.redpacket.binding.BannerContainerBinding) bindings[2],
        (android.widget.ImageView) bindings[6], (com.airbnb.lottie.LottieAnimationView) bindings[4],
        (com.airbnb.lottie.LottieAnimationView) bindings[10],
        (com.airbnb.lottie.LottieAnimationView) bindings[12], (android.widget.ProgressBar) bindings[9],
        (androidx.recyclerview.widget.RecyclerView) bindings[11], (android.widget.TextView) bindings[8],
        (android.widget.TextView) bindings[7], (android.view.View) bindings[5], (android.view.View) bindings[3]
    );
    // Registers the nested binding as a child of this one before invalidateAll runs, so the
    // cascade below reaches it.
    setContainedBinding(this.redPacketBottom);
    this.topLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.topLayout.setTag(null);
    // Slot 1 is the including ConstraintLayout, and its marker tag is cleared like the root's.
    this.bottomLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.bottomLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full invalidation and is kept apart from 0x1, which onBannerChanged sets.
      // For example, invalidateAll leaves 0x2, a later whole-object notice makes it 0x3, and
      // executeBindings resets it to 0.
      dirtyFlags = 0x2L;
    }
    redPacketBottom.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the nested binding counts as pending here even when this binding's own flags
    // are 0.
    if (redPacketBottom.hasPendingBindings()) {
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
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so the nested binding follows the same lifecycle.
    redPacketBottom.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0 is handled, and any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onBannerChanged((app.ui.redpacket.binding.BannerContainerBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onBannerChanged(BannerContainerBinding BannerContainer, int fieldId) {
    // Only BR._all, the whole-object notice, marks this binding dirty, so notices for single
    // properties return false and leave the flags unchanged.
    if (fieldId == app.ui.redpacket.BR._all) {
      synchronized (this) {
          dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0;
    }
    // Runs the nested binding's pending work right away, after this binding's flags are cleared.
    executeBindingsOn(redPacketBottom);
  }
}
