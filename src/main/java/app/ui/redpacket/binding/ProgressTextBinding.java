/*
 * Abstract holder for a layout with a TextView, a ProgressBar and an ImageView. A subclass maps
 * these views from the inflated tree and passes them in. This class only stores them in final
 * fields, which callers read directly.
 */
package app.ui.redpacket.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView iconImage;

  public ProgressTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ProgressBar progressBar, ImageView iconImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.progressBar = progressBar;
    this.iconImage = iconImage;
  }
}
