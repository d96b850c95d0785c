/*
 * Binds layout R.layout.ml, a FrameLayout panel with two images, title, subtitle and hint texts,
 * an action button and two ConstraintLayouts, to typed fields. Static factories inflate the layout
 * or wrap an inflated view, always keyed on that one layout id. The non-deprecated factories fill
 * in DataBindingUtil's default component and delegate.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class PanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  /**
   * The parameter order (frame, iconImage, badgeImage, contentLayout, titleText, subtitleText,
   * actionButton, hintText, footerLayout) differs from the order the fields are declared in.
   * Callers must follow the parameter order, or views land in the wrong fields; the two ImageViews
   * and the three TextViews in particular would swap without any type error.
   */
  public PanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frame, ImageView iconImage, ImageView badgeImage, ConstraintLayout contentLayout,
      TextView titleText, TextView subtitleText, Button actionButton, TextView hintText,
      ConstraintLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frame = frame;
    this.iconImage = iconImage;
    this.badgeImage = badgeImage;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionButton = actionButton;
    this.hintText = hintText;
    this.footerLayout = footerLayout;
  }

  public static PanelBinding fromView(@NonNull final View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PanelBinding inflateWithComponent(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Null parent and no attaching give a detached root, which the caller adds to a hierarchy.
    return inflateInternal(inflater, R.layout.ml, null, false, component);
  }

  @NonNull
  public static PanelBinding inflateDefault(@NonNull final LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PanelBinding bindWithComponent(@NonNull final View view,
      @Nullable final Object component) {
    // Succeeds only for a view that is the root of R.layout.ml; bind picks the binding by that id
    // before the cast.
    return (PanelBinding)bind(component, view, R.layout.ml);
  }

  @Deprecated
  @NonNull
  public static PanelBinding inflateWithParent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent,
      @Nullable final Object component) {
    // With attachToParent true the root is added to parent, and with false parent only shapes its
    // layout parameters.
    return inflateInternal(inflater, R.layout.ml, parent, attachToParent, component);
  }

  @NonNull
  public static PanelBinding inflateAttached(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
