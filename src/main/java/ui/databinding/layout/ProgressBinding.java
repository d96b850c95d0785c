/*
 * Holds the three views of a layout made of a content frame, an overlay frame and a progress bar,
 * and provides static factories that inflate that layout or bind to an existing instance of it. It
 * declares no bindable variables, so a caller only shows, hides or fills these views directly.
 */
package ui.databinding.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class ProgressBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The views come already resolved from the concrete binding, in the order content frame, overlay
   * frame, progress bar.
   */
  public ProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFrame, FrameLayout overlayFrame, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.overlayFrame = overlayFrame;
    this.progressBar = progressBar;
  }

  /**
   * Forwards with the default component; the overload taking a component performs the inflation.
   */
  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and creates its binding in one call; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<ProgressBinding>inflateInternal(inflater, R.layout.xuy, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ProgressBinding>inflateInternal(inflater, R.layout.xuy, null, false, component);
  }

  public static ProgressBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressBinding bindView(@NonNull View view, @Nullable Object component) {
    // Binds an existing view instead of inflating one. The cast expects the binding built for this
    // layout to be a ProgressBinding.
    return (ProgressBinding)bind(component, view, R.layout.xuy);
  }
}
