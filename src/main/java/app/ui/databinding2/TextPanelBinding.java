/*
 * Abstract binding for layout z2q with a title, subtitle and caption text and a ConstraintLayout
 * root field. The bind and inflate overloads without a component supply DataBindingUtil's default
 * component and delegate to the deprecated overloads. Those call ViewDataBinding.bind or
 * inflateInternal with layout z2q and cast the result to this type.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class TextPanelBinding extends ViewDataBinding {
  @NonNull
  public final FontScaleTextView caption;

  /**
   * This field is separate from the root view passed to ViewDataBinding as _root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FontScaleTextView subtitle;

  @NonNull
  public final FontScaleTextView title;

  /**
   * Three views of the same type are matched to fields only by parameter position, so a subclass
   * must pass caption, subtitle and title in that order.
   */
  public TextPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontScaleTextView caption, FontScaleTextView subtitle, FontScaleTextView title,
      ConstraintLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caption = caption;
    this.subtitle = subtitle;
    this.title = title;
    this.root = root;
  }

  public static TextPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextPanelBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already inflated z2q view; the cast fails for views of other layouts.
    return (TextPanelBinding)bind(bindingComponent, view, R.layout.z2q);
  }

  @NonNull
  public static TextPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates detached, with no parent.
    return (TextPanelBinding)inflateInternal(inflater, R.layout.z2q, null, false, bindingComponent);
  }

  @NonNull
  public static TextPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds only the default component to the caller's arguments.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TextPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Inflates z2q into root, attaching only when attachToRoot is true.
    return (TextPanelBinding)inflateInternal(inflater, R.layout.z2q, root, attachToRoot, bindingComponent);
  }
}
