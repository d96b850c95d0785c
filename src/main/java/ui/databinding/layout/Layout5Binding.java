/*
 * Fills ProfileBinding with thirteen id-mapped views (two ConstraintLayouts, seven TextViews, a
 * LinearLayoutCompat, an animation view, a Button and a NestedScrollView) and tracks an
 * AgreementViewModel item. Two dirty bits share mDirtyFlags: 0x1 marks the item as changed and 0x2
 * marks a full invalidation. invalidateAll and setItem raise their bit and request a rebind, and
 * executeBindings clears both bits. setVariable accepts no id, so the item reaches this binding
 * only through setItem.
 */
package ui.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.agreement.span.AgreementViewModel;

import com.ginkgo.android.R;

/** The data-binding implementation of {@link ProfileBinding} (R.layout.f5p) that AppDataBinderMapper creates. */
public class Layout5Binding extends ui.databinding.layout.ProfileBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Assigns each view id a slot from 1 to 13 in the bindings array, and slot 0 stays the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.f5p_rootlayout, 1);
    sViewsWithIds.put(R.id.f5p_contentlayout, 2);
    sViewsWithIds.put(R.id.f5p_titletext, 3);
    sViewsWithIds.put(R.id.f5p_subtitletext, 4);
    sViewsWithIds.put(R.id.f5p_captiontext, 5);
    sViewsWithIds.put(R.id.f5p_badgetext, 6);
    sViewsWithIds.put(R.id.f5p_actionslayout, 7);
    sViewsWithIds.put(R.id.f5p_animationview, 8);
    sViewsWithIds.put(R.id.f5p_actionbutton, 9);
    sViewsWithIds.put(R.id.f5p_pricetext, 10);
    sViewsWithIds.put(R.id.f5p_datetext, 11);
    sViewsWithIds.put(R.id.f5p_infotext, 12);
    sViewsWithIds.put(R.id.f5p_scrollview, 13);
  }

  private long mDirtyFlags = -1;

  public Layout5Binding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count of 14 is the root plus the thirteen ids above. Adding an id here means
    // raising this count and extending the constructor's casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private Layout5Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is cast from the slot sViewsWithIds gave its id, so the argument order here
    // must follow that slot numbering.
    super(bindingComponent, root, 0,
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[1],
        (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6],
        (androidx.appcompat.widget.LinearLayoutCompat) bindings[7],
        (com.airbnb.lottie.LottieAnimationView) bindings[8],
        (android.widget.Button) bindings[9],
        (android.widget.TextView) bindings[10],
        (android.widget.TextView) bindings[11],
        (android.widget.TextView) bindings[12],
        (androidx.core.widget.NestedScrollView) bindings[13]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Uses bit 0x2 because 0x1 belongs to the item. For example, after construction the flags
      // are 0x2, and a following setItem makes them 0x3.
      mDirtyFlags = 0x2L;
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
    return false;
  }

  @Override
  public void setItem(@Nullable AgreementViewModel item) {
    // The item is stored before the flag is set, so the rebind that follows finds it in place.
    this.mItem = item;
    synchronized (this) {
      // ORs bit 0x1 in, which keeps a pending 0x2 from invalidateAll, so both bits stay set until
      // executeBindings runs.
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Resets both the item bit and the invalidation bit, so a value of 0x3 becomes 0.
      mDirtyFlags = 0;
    }
  }
}
