/*
 * Gives typed access to eight views of one layout: two TextViews, a RunningBorderView, an
 * ImageButton, a FrameLayout, an ImageView, a FontScaleMarkView and a ConstraintLayout. A subclass
 * supplies the views through the constructor. Callers obtain an instance through bind, for a view
 * that is already inflated, or through inflate, which builds the tree first. Every overload
 * without a component argument substitutes DataBindingUtil's default component, and every path
 * ends in the same layout id.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleMarkView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class RunningStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final RunningBorderView runningBorder;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final FontScaleMarkView markView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Subclasses rely on the order of these view parameters when they pass entries of their mapped
   * array.
   */
  public RunningStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView subtitleView, RunningBorderView runningBorder,
      ImageButton closeButton, FrameLayout frame, ImageView iconImage, FontScaleMarkView markView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.runningBorder = runningBorder;
    this.closeButton = closeButton;
    this.frame = frame;
    this.iconImage = iconImage;
    this.markView = markView;
    this.rootLayout = rootLayout;
  }

  public static RunningStatusBinding bind(@NonNull View view) {
    // The default component may be null when none was set; the overload it forwards to accepts
    // null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RunningStatusBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout, since a different layout
    // yields a different binding type.
    return (RunningStatusBinding)bind(component, view, R.layout.qi0);
  }

  @NonNull
  public static RunningStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RunningStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RunningStatusBinding)inflateInternal(inflater, R.layout.qi0, null, false, component);
  }

  @NonNull
  public static RunningStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RunningStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout params.
    return (RunningStatusBinding)inflateInternal(inflater, R.layout.qi0, root, attachToRoot, component);
  }
}
