/*
 * Exposes the title and value text views of the guide-scale-font layout as final fields. They are
 * set once in the constructor after ViewDataBinding has been initialised with the root and the
 * observable field count.
 */
package app.binding.dialog.part;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GuideScaleFontBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public GuideScaleFontBindingBase(Object bindingComponent, View root, int localFieldCount,
      ImageView imageView, ImageView imageView9, TextView titleText, TextView valueText) {
    super(bindingComponent, root, localFieldCount);
    this.titleText = titleText;
    this.valueText = valueText;
  }
}
