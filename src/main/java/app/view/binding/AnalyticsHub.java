/*
 * Holds the page_fragment layout's single FrameLayout container. Instances come from inflate, with
 * or without a parent, or from bind over a view already inflated from that layout.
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

public abstract class AnalyticsHub extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  protected AnalyticsHub(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static AnalyticsHub inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root comes back detached and its layout_ attributes are not applied.
    return ViewDataBinding.<AnalyticsHub>inflateInternal(inflater, R.layout.page_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AnalyticsHub inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<AnalyticsHub>inflateInternal(inflater, R.layout.page_fragment, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static AnalyticsHub bind(@NonNull View view) {
    // The cast assumes the binding found for the view is an AnalyticsHub.
    return (AnalyticsHub) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.page_fragment);
  }
}
