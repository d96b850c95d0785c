/*
 * Abstract binding for layout f12, exposing its container, icon, title and subtitle views. Each
 * bind and inflate overload without a component supplies DataBindingUtil's default component, and
 * the deprecated overloads do the work. ViewDataBinding.bind wraps an existing view, while
 * inflateInternal creates a new one. Both results are cast to ItemCardBinding. ListPageBinding and
 * RefreshListBinding hold an instance of this type for their included f12 layout.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class ItemCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * The parameter order differs from the field order; each view is matched to its field by name
   * only, so subclasses must pass them in this parameter order.
   */
  public ItemCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ConstraintLayout container, TextView title, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.container = container;
    this.title = title;
    this.subtitle = subtitle;
  }

  public static ItemCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Wraps a view already inflated from f12; a view from another layout would not yield this type
    // and the cast would fail.
    return (ItemCardBinding)bind(bindingComponent, view, R.layout.f12);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Null parent and false attach: the root is created standalone and returned unattached.
    return (ItemCardBinding)inflateInternal(inflater, R.layout.f12, null, false, bindingComponent);
  }

  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Both deprecated overloads end here or at bind, always with layout f12.
    return (ItemCardBinding)inflateInternal(inflater, R.layout.f12, root, attachToRoot, bindingComponent);
  }
}
