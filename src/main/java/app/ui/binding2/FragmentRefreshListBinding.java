/*
 * Exposes the close and dismiss buttons and the timer text of R.layout.fragment_refresh_list. The
 * binding comes from inflating that layout, with or without a parent, or from binding a view
 * already inflated from it.
 */
package app.ui.binding2;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class FragmentRefreshListBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View closeButton;

  @NonNull
  public final android.view.View dismissButton;

  @NonNull
  public final android.widget.TextView timerText;

  /**
   * Subclasses pass the three views already found in the inflated layout; each final field is set
   * once here.
   */
  protected FragmentRefreshListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View closeButton,
      android.view.View dismissButton,
      android.widget.TextView timerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.dismissButton = dismissButton;
    this.timerText = timerText;
  }

  @NonNull
  public static FragmentRefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and false.
    return ViewDataBinding.<FragmentRefreshListBinding>inflateInternal(inflater, R.layout.fragment_refresh_list, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentRefreshListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<FragmentRefreshListBinding>inflateInternal(inflater, R.layout.fragment_refresh_list, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRefreshListBinding bind(@NonNull View view) {
    // The view must come from R.layout.fragment_refresh_list for the cast to hold.
    return (FragmentRefreshListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_refresh_list);
  }
}
