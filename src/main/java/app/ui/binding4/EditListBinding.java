/*
 * Gives typed access to the seven views of layout R.layout.hht: an edit text, the root constraint
 * layout, a TitleBar, a recycler view, an icon and two text views. Inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.hht, and bind overloads end in
 * ViewDataBinding.bind with the same id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take it.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ginkgo.android.R;
import com.app.splash.TitleBar;

public abstract class EditListBinding extends ViewDataBinding {

  @NonNull
  public final EditText editText;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TitleBar toolbar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * Assigns the views in the order given; titleView and subtitleView share a type, so a caller
   * that swaps them still compiles but binds the wrong views.
   */
  public EditListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, ConstraintLayout rootLayout, TitleBar toolbar,
      RecyclerView recyclerView, ImageView iconView, TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.recyclerView = recyclerView;
    this.iconView = iconView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @NonNull
  public static EditListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached root: the null parent means the root's layout parameters are not resolved
    // against any container.
    return ViewDataBinding.<EditListBinding>inflateInternal(inflater, R.layout.hht, null, false, component);
  }

  @NonNull
  public static EditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EditListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    return ViewDataBinding.<EditListBinding>inflateInternal(inflater, R.layout.hht, parent, attachToParent, component);
  }

  public static EditListBinding bind(@NonNull View view) {
    // Uses the default component, so whatever was set through DataBindingUtil.setDefaultComponent
    // is what reaches the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditListBinding bind(@NonNull View view, @Nullable Object component) {
    return (EditListBinding)bind(component, view, R.layout.hht);
  }
}
