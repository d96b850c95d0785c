/*
 * Concrete binding for a two-level ConstraintLayout screen in which the slot 1 view includes a
 * nested layout whose binding becomes bannerContainer. mapBindings fills fifteen slots, the array
 * constructor casts them for the superclass, and the nested binding is linked as a child.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each act on this
 * binding and then on bannerContainer. Whole-object change notices from bannerContainer arrive
 * through onFieldChange as local field 0 and set dirty bit 0x1.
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

public class RedPacketMainDetailBinding extends RedPacketMainBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  static {
    // The view in slot 1 includes one layout, built from R.layout.oqd, and its binding is stored
    // in slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(1, new String[] {"dialog_red_packet_bottom"}, new int[] {2}, new int[] {R.layout.oqd});
    // Twelve ids fill slots 3 to 14, which together with slots 0 to 2 makes the fifteen entries
    // passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.x23, 3);
    sViewsWithIds.put(R.id.kg3, 4);
    sViewsWithIds.put(R.id.h6y, 5);
    sViewsWithIds.put(R.id.fq3, 6);
    sViewsWithIds.put(R.id.r7m, 7);
    sViewsWithIds.put(R.id.vfk, 8);
    sViewsWithIds.put(R.id.mgf, 9);
    sViewsWithIds.put(R.id.v7r, 10);
    sViewsWithIds.put(R.id.vjm, 11);
    sViewsWithIds.put(R.id.f26, 12);
    sViewsWithIds.put(R.id.str, 13);
    sViewsWithIds.put(R.id.ew8, 14);
  }

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout secondaryLayout;

  public long dirtyFlags = -1;

  public RedPacketMainDetailBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  public RedPacketMainDetailBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are not in parameter order: bannerContainer comes from slot 2, closeIcon 6,
    // openAnimation 4, coinAnimation 11, rainAnimation 13, glowAnimation 10, progressBar 9,
    // titleText 14, amountText 12, messageText 8 and buttonText 7. The final two arguments are
    // slots 5 and 3.
    super(bindingComponent, root, 1, (app.ui.redpacket.binding.BannerContainerBinding) bindings[2],
        (android.widget.ImageView) bindings[6], (com.airbnb.lottie.LottieAnimationView) bindings[4],
        (com.airbnb.lottie.LottieAnimationView) bindings[11], (com.airbnb.lottie.LottieAnimationView) bindings[13],
        (com.airbnb.lottie.LottieAnimationView) bindings[10], (android.widget.ProgressBar) bindings[9],
        (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[12],
        (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[7], (android.view.View) bindings[5],
        (android.view.View) bindings[3]
    );
    // Makes bannerContainer a child of this binding before invalidateAll below calls into it.
    setContainedBinding(this.bannerContainer);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Slot 1 is the including layout, and its marker tag is cleared like the root's.
    this.secondaryLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
    this.secondaryLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Uses bit 0x2 for a full invalidation, separate from the 0x1 that onBannerChanged adds. For
      // example, the constructor leaves 0x2, a banner notice makes it 0x3, and executeBindings
      // resets it to 0.
      dirtyFlags = 0x2L;
    }
    // Cascades so the nested binding also marks itself dirty and schedules its own rebind.
    bannerContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // A pending nested binding makes the whole screen report pending work.
    if (bannerContainer.hasPendingBindings()) {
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
    // Gives the nested binding the same owner so both follow one lifecycle.
    bannerContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The single observed field has id 0, and any other id falls through to false.
    switch (localFieldId) {
      case 0 :
        return onBannerChanged((app.ui.redpacket.binding.BannerContainerBinding) object, fieldId);
    }
    return false;
  }

  public final boolean onBannerChanged(BannerContainerBinding BannerContainer, int fieldId) {
    // Only the BR._all notice sets the bit and returns true, while any other fieldId leaves the
    // flags unchanged.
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
    // Clears this binding's flags first, then runs any pending work in bannerContainer
    // immediately.
    executeBindingsOn(bannerContainer);
  }
}
