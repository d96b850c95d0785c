/*
 * Declares the six typed view fields shared by bindings of the jef layout, plus static methods
 * that inflate or bind that layout through the default binding component. ItemBinding18 and
 * ItemBinding19 extend it and pass in the views they look up.
 */
package app.ui.binding2;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class ItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View checkedMask;

  @NonNull
  public final android.view.View container;

  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.view.View selectionBackground;

  @NonNull
  public final android.widget.TextView sizeText;

  @NonNull
  public final android.widget.ImageView thumbnail;

  protected ItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View checkedMask,
      android.view.View container,
      android.widget.ImageView image,
      android.view.View selectionBackground,
      android.widget.TextView sizeText,
      android.widget.ImageView thumbnail) {
    // The local field count goes to ViewDataBinding; the six views that follow arrive in the order
    // the subclasses pass them.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkedMask = checkedMask;
    this.container = container;
    this.image = image;
    this.selectionBackground = selectionBackground;
    this.sizeText = sizeText;
    this.thumbnail = thumbnail;
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root's layout params from a parent are not applied.
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.jef, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ItemBinding>inflateInternal(inflater, R.layout.jef, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ItemBinding bind(@NonNull View view) {
    // The layout id tells the default component which binding to build for this view.
    return (ItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.jef);
  }
}
