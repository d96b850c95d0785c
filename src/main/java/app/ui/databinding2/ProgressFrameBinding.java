/*
 * Gives typed access to three views of one layout: a FrameLayout, a ProgressBar and a
 * ConstraintLayout. Each bind and inflate overload forwards to the superclass helpers for the same
 * layout id and casts the result back. Where no component is given, DataBindingUtil's default
 * component is used.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class ProgressFrameBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Called by subclasses with views already found in the inflated tree; the superclass must be
   * initialised before the fields are set.
   */
  public ProgressFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ProgressBar progressBar, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
  }

  public static ProgressFrameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressFrameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view came from this same layout.
    return (ProgressFrameBinding)bind(component, view, R.layout.xog);
  }

  @NonNull
  public static ProgressFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent means layout params are not generated from a parent, and the tree is
    // left detached.
    return (ProgressFrameBinding)inflateInternal(inflater, R.layout.xog, null, false, component);
  }

  @NonNull
  public static ProgressFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root, layout params come from it; attachToRoot decides whether the tree is
    // also added to it.
    return (ProgressFrameBinding)inflateInternal(inflater, R.layout.xog, root, attachToRoot, component);
  }
}
