/*
 * Declares the binding type for layout R.layout.yvo and exposes five of its views: an icon, three
 * text views and a progress bar. Every inflate overload reaches ViewDataBinding.inflateInternal
 * with the yvo id, and every bind overload reaches bind with it. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent(). The view references are set once by the constructor and
 * stay fixed afterwards.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class ProgressItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView valueText;

  /**
   * Views arrive as name text, icon, value text, progress bar, status text. This is not the field
   * order, so a subclass must pass them in this sequence.
   */
  public ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView icon, TextView valueText, ProgressBar progressBar,
      TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.icon = icon;
    this.valueText = valueText;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new view is added to root, and the binding still wraps the
    // layout's own root.
    return ViewDataBinding.<ProgressItemBinding>inflateInternal(inflater, R.layout.yvo, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProgressItemBinding>inflateInternal(inflater, R.layout.yvo, null, false, component);
  }

  public static ProgressItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProgressItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from the yvo layout.
    return (ProgressItemBinding)bind(component, view, R.layout.yvo);
  }
}
