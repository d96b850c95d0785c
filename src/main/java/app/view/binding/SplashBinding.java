/*
 * Binds the web_splash layout's two views, an ad FrameLayout and a close button typed as plain
 * View. Static inflate and bind factories create the binding for that layout via the default
 * binding component.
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

public abstract class SplashBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout adContainer;

  @NonNull
  public final android.view.View closeButton;

  /**
   * Stores the ready-made views; the parameters differ in declared type, but a FrameLayout would
   * also satisfy the View parameter.
   */
  protected SplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout adContainer,
      android.view.View closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.closeButton = closeButton;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates R.layout.web_splash without a parent, so the root is left unattached.
    return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.web_splash, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<SplashBinding>inflateInternal(inflater, R.layout.web_splash, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static SplashBinding bind(@NonNull View view) {
    return (SplashBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.web_splash);
  }
}
