/*
 * Fills a RunningStatusBinding from an inflated tree and keeps one dirty flag. mapBindings places
 * the root in slot 0 and each view with a registered id in its slot. The constructor hands the
 * slots up in the parent's parameter order rather than in slot order. invalidateAll sets the flag
 * and asks for a rebind, and executeBindings clears it without touching any view.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class RunningStatusBindingImpl extends RunningStatusBinding {
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  private long mDirtyFlags = -1L;

  static {
    // For example, the view with id h_8 lands in slot 3 and is passed up as titleView, while slot
    // 5 becomes subtitleView.
    sViewsWithIds.put(R.id.d7j, 1);
    sViewsWithIds.put(R.id.ng, 2);
    sViewsWithIds.put(R.id.h_8, 3);
    sViewsWithIds.put(R.id.t8p, 4);
    sViewsWithIds.put(R.id.bpw, 5);
    sViewsWithIds.put(R.id.lgs, 6);
    sViewsWithIds.put(R.id.sia, 7);
  }

  public RunningStatusBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private RunningStatusBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (RunningBorderView) bindings[2]
        , (ImageButton) bindings[7]
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[6]
        , (FontScaleMarkView) bindings[4]
        , (ConstraintLayout) bindings[0]
        );
    // Clears the root's marker tag, which mapBindings has already read.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing is observed, so a rebind only resets the flag, and hasPendingBindings then returns
      // false.
      mDirtyFlags = 0;
    }
  }
}
