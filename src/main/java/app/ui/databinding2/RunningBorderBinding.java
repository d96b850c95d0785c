/*
 * Holds the border view, frame layout and root layout of one layout resource, and provides the
 * static ways to create the binding. Every inflate path ends in ViewDataBinding.inflateInternal,
 * and every bind path in ViewDataBinding.bind, with the same resource. Overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads that
 * take one.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RunningBorderView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class RunningBorderBinding extends ViewDataBinding {
  @NonNull
  public final RunningBorderView borderView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ConstraintLayout rootLayout;

  public RunningBorderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RunningBorderView borderView, FrameLayout frameLayout, ConstraintLayout rootLayout) {
    // Subclasses find the views and pass them in here; each field is final and set only once.
    super(_bindingComponent, _root, _localFieldCount);
    this.borderView = borderView;
    this.frameLayout = frameLayout;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static RunningBorderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RunningBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view unattached, with no parent layout
    // params applied.
    return ViewDataBinding.inflateInternal(inflater, R.layout.h6o, null, false, component);
  }

  @NonNull
  public static RunningBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RunningBorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent given, attachToRoot decides whether the view is added to it or only takes its
    // layout params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.h6o, root, attachToRoot, component);
  }

  public static RunningBorderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RunningBorderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from this same layout resource.
    return (RunningBorderBinding) ViewDataBinding.bind(component, view, R.layout.h6o);
  }
}
