/*
 * Abstract holder of a layout's image view and its subtitle and title text views, which the
 * constructor stores as final public fields so callers reach them directly. A subclass supplies
 * the views and the observed-field count passed to ViewDataBinding.
 */
package app.ui.databinding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ImageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView imageView;

  @NonNull
  public final android.widget.TextView subtitleView;

  @NonNull
  public final android.widget.TextView titleView;

  protected ImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView imageView,
      android.widget.TextView subtitleView,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
  }
}
