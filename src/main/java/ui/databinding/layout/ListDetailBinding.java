/*
 * Declares the public view references and the bindable AgreementViewModel for one layout, plus
 * static factories that inflate that layout or bind an existing view to it. The views arrive
 * through the constructor already resolved and are held in final fields, so callers reach each
 * widget directly. The model lives in mItem and is read through getItem. Storing a new model goes
 * through the abstract setItem, so the concrete binding can flag the change and schedule a rebind.
 * Factories without a component argument forward with DataBindingUtil.getDefaultComponent().
 */
package ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.agreement.span.AgreementViewModel;

import com.ginkgo.android.R;

public abstract class ListDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final CheckBox selectBox;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final Button secondaryButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RecyclerView gridView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Public and bindable so that getItem and binding expressions can read it. Write it only through
   * setItem, because a direct assignment bypasses the dirty flag and the rebind request that
   * setItem performs.
   */
  @Bindable
  public AgreementViewModel mItem;

  /**
   * The order of these view parameters must match the casts in the subclass constructor. A
   * mismatch puts widgets in the wrong fields or fails with ClassCastException.
   */
  public ListDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, CheckBox selectBox, ConstraintLayout rootLayout,
      TextView titleText, TextView subtitleText, TextView valueText, TextView labelText,
      Button secondaryButton, TextView footerText, TextView captionText, TextView hintText,
      RecyclerView listView, RecyclerView gridView, LinearLayout contentLayout,
      TextView headerText, TextView detailText, TextView summaryText, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.selectBox = selectBox;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.secondaryButton = secondaryButton;
    this.footerText = footerText;
    this.captionText = captionText;
    this.hintText = hintText;
    this.listView = listView;
    this.gridView = gridView;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.detailText = detailText;
    this.summaryText = summaryText;
    this.scrollView = scrollView;
  }

  /**
   * The implementation stores the model, marks it dirty and requests a rebind, so the views are
   * updated on the next binding pass.
   */
  public abstract void setItem(@Nullable AgreementViewModel item);

  @Nullable
  public AgreementViewModel getItem() {
    return mItem;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here, which inflates the layout and builds its binding in one
    // step.
    return ViewDataBinding.<ListDetailBinding>inflateInternal(inflater, R.layout.te7, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ListDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ListDetailBinding>inflateInternal(inflater, R.layout.te7, null, false, component);
  }

  public static ListDetailBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListDetailBinding bindView(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout rather than inflating a new one.
    return (ListDetailBinding)bind(component, view, R.layout.te7);
  }
}
