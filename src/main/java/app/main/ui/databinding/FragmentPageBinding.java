/*
 * Declares the binding for fragment_page, with a TextView and a FrameLayout held as public final
 * fields filled by the subclass constructor. Callers get an instance from inflate, with or without
 * a parent, or from bind on a view already inflated from that layout; all three use the default
 * binding component.
 */
package app.main.ui.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class FragmentPageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView closeButton;

  @NonNull
  public final android.widget.FrameLayout container;

  protected FragmentPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView closeButton,
      android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.container = container;
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentPageBinding>inflateInternal(inflater, R.layout.fragment_page, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the root that parent's layout params
    // without adding it; true also adds it.
    return ViewDataBinding.<FragmentPageBinding>inflateInternal(inflater, R.layout.fragment_page, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentPageBinding bind(@NonNull View view) {
    return (FragmentPageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_page);
  }
}
