/*
 * Gives typed access to the views of layout R.layout.xmr: an AppBarLayout, a content frame, a
 * footer frame and the binding of an included card-content layout. The convenience inflate and
 * bind overloads add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads. Those overloads call ViewDataBinding.inflateInternal or bind with R.layout.xmr.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ui.databinding.layout.CardContentBinding;
import com.ginkgo.android.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class AppBarContentBinding extends ViewDataBinding {

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout footerFrame;

  @NonNull
  public final CardContentBinding contentBinding;

  public AppBarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, FrameLayout contentFrame, FrameLayout footerFrame, CardContentBinding contentBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.contentFrame = contentFrame;
    this.footerFrame = footerFrame;
    this.contentBinding = contentBinding;
  }

  @NonNull
  public static AppBarContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToParent false, the returned root is detached, and no parent is
    // available to resolve its layout parameters.
    return ViewDataBinding.<AppBarContentBinding>inflateInternal(inflater, R.layout.xmr, null, false, component);
  }

  @NonNull
  public static AppBarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AppBarContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the root is added to parent during inflation, so the caller must
    // not add it again.
    return ViewDataBinding.<AppBarContentBinding>inflateInternal(inflater, R.layout.xmr, parent, attachToParent, component);
  }

  public static AppBarContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AppBarContentBinding)bind(component, view, R.layout.xmr);
  }
}
