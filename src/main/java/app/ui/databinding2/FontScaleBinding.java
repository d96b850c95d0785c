/*
 * Holds typed references to nine views of one layout resource: three FontScaleTextViews, a
 * FontScaleButton, an ImageButton, two ImageViews, a RunningBorderView and a ConstraintLayout. An
 * instance comes either from binding a view that is already inflated or from inflating the layout
 * anew. All six factories end in the same layout id and cast the superclass result back to this
 * type. Overloads without a component argument fill in DataBindingUtil's default component and
 * forward.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.RunningBorderView;
import androidx.appcompat.widget.fontscale.FontScaleButton;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class FontScaleBinding extends ViewDataBinding {
  @NonNull
  public final FontScaleTextView titleText;

  @NonNull
  public final FontScaleButton actionButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RunningBorderView borderView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final FontScaleTextView subtitleText;

  @NonNull
  public final ImageView badgeView;

  @NonNull
  public final FontScaleTextView messageText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Only subclasses call this, passing views they have already located in the inflated tree; the
   * fields are final, so these references stay fixed for the binding's lifetime.
   */
  public FontScaleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontScaleTextView titleText, FontScaleButton actionButton, ImageButton closeButton,
      RunningBorderView borderView, ImageView iconView, FontScaleTextView subtitleText,
      ImageView badgeView, FontScaleTextView messageText, ConstraintLayout rootLayout) {
    // _localFieldCount tells the superclass how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.closeButton = closeButton;
    this.borderView = borderView;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.badgeView = badgeView;
    this.messageText = messageText;
    this.rootLayout = rootLayout;
  }

  public static FontScaleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FontScaleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout.
    return (FontScaleBinding)bind(component, view, R.layout.bt2);
  }

  @NonNull
  public static FontScaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FontScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return (FontScaleBinding)inflateInternal(inflater, R.layout.bt2, null, false, component);
  }

  @NonNull
  public static FontScaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FontScaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params; when true, the new tree is
    // added to it.
    return (FontScaleBinding)inflateInternal(inflater, R.layout.bt2, root, attachToRoot, component);
  }
}
