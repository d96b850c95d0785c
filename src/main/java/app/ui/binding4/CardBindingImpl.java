/*
 * Binds a card's views and its FeatureToggle. setFeature stores the toggle, sets dirty bit 0x2 and
 * requests a rebind, and executeBindings later copies the toggle to the button's selected state.
 * The constructor gathers five views into six slots, tags the root and invalidates, so the first
 * pass runs even before a toggle is set.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class CardBindingImpl extends app.ui.binding4.CardBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.qph_button, 1);
    sViewsWithIds.put(R.id.qph_icon, 2);
    sViewsWithIds.put(R.id.qph_sizetext, 3);
    sViewsWithIds.put(R.id.qph_subtitle, 4);
    sViewsWithIds.put(R.id.qph_title, 5);
  }

  private long mDirtyFlags = -1;

  public CardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (android.view.View) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
  public void setFeature(@Nullable app.config.model.FeatureToggle feature) {
    this.mFeature = feature;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id, so the toggle can be set only through setFeature, not by a
    // variable id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copies the field before the flags are cleared so the rest of the pass works on one value.
    // When the value is null, the button keeps its current selected state.
    app.config.model.FeatureToggle feature = mFeature;
    synchronized (this) {
      mDirtyFlags = 0;
    }
    // A cache item's check mark shows whether the item is selected.
    if (feature != null) {
      this.button.setSelected(feature.getEnabled());
    }
  }
}
