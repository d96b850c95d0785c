/*
 * Binds the camera preview layout with no data. mapBindings finds the root frame and the seven
 * views listed by id. The constructor hands those views to PreviewBinding, and passes null for
 * every view slot that has no matching id here. A dirty flag, set by invalidateAll and cleared by
 * executeBindings, is the only state. There are no variables or observed fields, so a rebind
 * changes no view.
 */
package app.camera.preview;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;
import com.zenrevo.util.view.AutoStateInsetView;

public class PreviewBindingImpl extends PreviewBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The ids fill slots 1 to 7 in this order, for example preview_view in bindings[1] and
    // seek_bar in bindings[7]; slot 0 is the root frame.
    sViewsWithIds.put(R.id.preview_view, 1);
    sViewsWithIds.put(R.id.hint_label, 2);
    sViewsWithIds.put(R.id.shot_count, 3);
    sViewsWithIds.put(R.id.shot_label, 4);
    sViewsWithIds.put(R.id.state_label, 5);
    sViewsWithIds.put(R.id.zoom_label, 6);
    sViewsWithIds.put(R.id.seek_bar, 7);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  private long mDirtyFlags = -1L;

  public PreviewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: the root plus the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private PreviewBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
, (ImageView) null 
, (ImageView) null 
, (View) null 
, (ImageView) bindings[2] 
, (AutoStateInsetView) null 
, (PreviewView) bindings[1] 
, (AppCompatSeekBar) bindings[7] 
, (TextView) bindings[3] 
, (TextView) bindings[4] 
, (TextView) bindings[5] 
, (TextView) bindings[6] 
, (TextView) null 
);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag and requests a rebind, so hasPendingBindings reports true until
    // executeBindings runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Any variable id is accepted and ignored.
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
