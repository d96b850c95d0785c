/*
 * Binds the prefs helper layout's three views, an ad FrameLayout, a RecyclerView and a status
 * TextView, to public fields. Static inflate and bind factories create the binding using the
 * default binding component.
 */
package app.view.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class PrefsHelper extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView statusText;

  /**
   * Arguments must follow field order; each parameter has a distinct type here, so a swap fails to
   * compile.
   */
  protected PrefsHelper(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.recyclerView = recyclerView;
    this.statusText = statusText;
  }

  @NonNull
  public static PrefsHelper inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<PrefsHelper>inflateInternal(inflater, R.layout.prefs_helper, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrefsHelper inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<PrefsHelper>inflateInternal(inflater, R.layout.prefs_helper, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static PrefsHelper bind(@NonNull View view) {
    // Unlike inflate, this wraps a view already created from the prefs_helper layout, and its
    // result carries no @NonNull annotation.
    return (PrefsHelper) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.prefs_helper);
  }
}
