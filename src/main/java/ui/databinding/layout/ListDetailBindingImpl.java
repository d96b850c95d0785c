/*
 * Implements the list-and-detail binding for one AgreementViewModel, whose only bound value is the
 * intro text LiveData shown in summaryText. The constructor maps nineteen views and then
 * invalidates everything. setItem and setVariable store the model and set one dirty bit, while
 * updates from the observed LiveData arrive through onFieldChange and set another. executeBindings
 * swaps out the flags under the lock, registers the current model's LiveData in local field slot 0
 * and writes its current value into summaryText.
 */
package ui.databinding.layout;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ui.BR;
import app.agreement.span.AgreementViewModel;
import app.core.ui.ids.ViewIds;

import com.ginkgo.android.R;

public class ListDetailBindingImpl extends ListDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view ids to binding slots 2 to 18. Slots 0 and 1, the root and summaryText, have no entry
   * here and are found by their binding tags instead.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ne6, 2);
    sViewsWithIds.put(ViewIds.headerText, 3);
    sViewsWithIds.put(ViewIds.detailText, 4);
    sViewsWithIds.put(R.id.vcg, 5);
    sViewsWithIds.put(R.id.yg0, 6);
    sViewsWithIds.put(R.id.edf, 7);
    sViewsWithIds.put(R.id.e8a, 8);
    sViewsWithIds.put(R.id.l8a, 9);
    sViewsWithIds.put(R.id.nf5, 10);
    sViewsWithIds.put(R.id.hfw, 11);
    sViewsWithIds.put(R.id.emx, 12);
    sViewsWithIds.put(R.id.py0, 13);
    sViewsWithIds.put(R.id.il5, 14);
    sViewsWithIds.put(R.id.ksi, 15);
    sViewsWithIds.put(R.id.cqg, 16);
    sViewsWithIds.put(R.id.j8s, 17);
    sViewsWithIds.put(R.id.h8, 18);
  }

  @NonNull
  private final ConstraintLayout rootLayout2;

  /**
   * Bit 0x1 means the intro text LiveData changed, 0x2 means the model was replaced and 0x4 means
   * a full refresh. The starting value of -1 keeps hasPendingBindings true until the first pass.
   */
  private long mDirtyFlags = -1L;

  public ListDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private ListDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves the single slot that holds the LiveData registration. The
    // casts follow the parent's parameter order, so the parent's rootLayout gets slot 10, while
    // the real root in slot 0 is kept separately in rootLayout2.
    super(bindingComponent, root, 1
        , (Button) bindings[18]
        , (CheckBox) bindings[12]
        , (ConstraintLayout) bindings[10]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[16]
        , (Button) bindings[17]
        , (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (RecyclerView) bindings[9]
        , (RecyclerView) bindings[5]
        , (LinearLayout) bindings[11]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (NestedScrollView) bindings[2]
        );
    this.rootLayout2 = (ConstraintLayout) bindings[0];
    // Only the two views found by tag need their tags cleared.
    this.rootLayout2.setTag(null);
    this.summaryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet;
    // The model is accepted under the BR.viewModel id, and setItem also notifies under that id.
    if (BR.viewModel == variableId) {
        setItem((AgreementViewModel) variable);
        variableSet = true;
    } else {
        variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable AgreementViewModel Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only registered observable, the intro text LiveData; any other slot
        // reports no change.
        return onDataChange((MutableLiveData<CharSequence>) object, fieldId);
    }
    return false;
  }

  private boolean onDataChange(
      MutableLiveData<CharSequence> DataModelIntroText, int fieldId) {
    // A whole-object notification marks bit 0x1, and returning true lets the framework schedule a
    // rebind.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CharSequence liveDataDataModelIntroTextGetValue = null;
    AgreementViewModel item = mItem;
    LiveData<CharSequence> liveDataDataModelIntroText = null;

    // Example: right after construction setItem makes the flags 0x6, and later setItem calls make
    // them 0x2. Either value passes the 0x7 mask, so the new model's LiveData is registered and
    // its value is written. With a null model, summaryText receives null.
    if ((dirtyFlags & 0x7L) != 0) {
      if (item != null) {
        // read item.getIntroText()
        liveDataDataModelIntroText = item.getIntroText();
      }
      // Registering in slot 0 replaces any LiveData observed from the previous model, and passing
      // null drops the old registration.
      updateLiveDataRegistration(0, liveDataDataModelIntroText);

      if (liveDataDataModelIntroText != null) {
        // read item.getIntroText().getValue()
        liveDataDataModelIntroTextGetValue = liveDataDataModelIntroText.getValue();
      }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      TextViewBindingAdapter.setText(this.summaryText, liveDataDataModelIntroTextGetValue);
    }
  }
}
