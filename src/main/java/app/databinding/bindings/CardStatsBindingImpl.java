/*
 * Concrete binding for the card stats layout. A static table assigns twelve child view ids to
 * array slots 1 to 12, mapBindings fills a 13-slot array with the root ConstraintLayout in slot 0,
 * and the array constructor casts each slot to its view type. Construction ends in invalidateAll,
 * which marks the binding dirty and requests a rebind; executeBindings writes no view values and
 * only clears the dirty flags.
 */
package app.databinding.bindings;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public class CardStatsBindingImpl extends CardStatsBinding  {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Keys are view ids and values are slot indexes in the array that mapBindings returns.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.yjj, 1);
    sViewsWithIds.put(R.id.rt1, 2);
    sViewsWithIds.put(R.id.k59, 3);
    sViewsWithIds.put(R.id.q3h, 4);
    sViewsWithIds.put(R.id.wws, 5);
    sViewsWithIds.put(R.id.v41, 6);
    sViewsWithIds.put(R.id.l73, 7);
    sViewsWithIds.put(R.id.a9j, 8);
    sViewsWithIds.put(R.id.a1, 9);
    sViewsWithIds.put(R.id.xbq, 10);
    sViewsWithIds.put(R.id.yw2, 11);
    sViewsWithIds.put(R.id.hvt, 12);
  }

  public CardStatsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 13 slots: slot 0 for the root and slots 1 to 12 for the ids registered in the static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // No view is updated here, so a binding pass only marks the binding clean.
      mDirtyFlags = 0L;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      // Sets a single dirty bit so hasPendingBindings turns true before the rebind is requested.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // Returns false because no observable fields are registered; the constructor passes a local
    // field count of 0.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id as set without storing the value.
        return true;
  }

  public CardStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the static table: for example, the view with R.id.a9j sits in slot 8 and
    // becomes the seek bar argument, and R.id.rt1 in slot 2 becomes cardAngleTitle.
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (AppCompatSeekBar) bindings[8]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[11]
        , (AppCompatTextView) bindings[10]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[12]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag on the root layout before setRootTag associates this binding with the root
    // view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 1 and schedules the first executeBindings.
    invalidateAll();
  }

}
