/*
 * Fills the eight view slots of a ToolbarLayoutBinding from an inflated tree and keeps a single
 * dirty flag. The constructor maps the tree into an array, passes the cast entries up, tags the
 * root and schedules a first pass. invalidateAll sets the flag, and executeBindings clears it
 * without writing to any view.
 */
package app.ui.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class FontScaleBindingImpl extends ToolbarLayoutBinding {
  /**
   * No layouts are nested through include tags here.
   */
  @Nullable

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Starts with every bit set so hasPendingBindings reports true before the constructor's
   * invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  static {
    // Slots 1 to 7 come from these ids and slot 0 is the root, which is why mapBindings is asked
    // for 8 entries.
    sViewsWithIds.put(R.id.d7j, 1);
    sViewsWithIds.put(R.id.ng, 2);
    sViewsWithIds.put(R.id.hqm, 3);
    sViewsWithIds.put(R.id.t8p, 4);
    sViewsWithIds.put(R.id.h_8, 5);
    sViewsWithIds.put(R.id.lgs, 6);
    sViewsWithIds.put(R.id.sia, 7);
  }

  public FontScaleBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FontScaleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A view whose type differs from the cast at its slot throws ClassCastException here.
    super(bindingComponent, root, 0
        , (FontScaleTextView) bindings[3]
        , (FontScaleTextView) bindings[5]
        , (RunningBorderView) bindings[2]
        , (ImageButton) bindings[7]
        , (FrameLayout) bindings[1]
        , (ImageView) bindings[6]
        , (FontScaleMarkView) bindings[4]
        , (ConstraintLayout) bindings[0]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    // Defers executeBindings to a later frame instead of running it now.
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
      mDirtyFlags = 0;
    }
  }
}
