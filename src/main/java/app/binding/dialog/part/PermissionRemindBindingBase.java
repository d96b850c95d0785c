/*
 * Exposes the icon, title and message views of the permission-remind layout as public final
 * fields. DialogPermissionRemindBinding assigns them once in this constructor, after passing the
 * root and the observable field count on to ViewDataBinding.
 */
package app.binding.dialog.part;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

public abstract class PermissionRemindBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView messageText;

  /**
   * The subclass passes 0 as localFieldCount, so ViewDataBinding tracks no observable fields for
   * this layout.
   */
  public PermissionRemindBindingBase(Object bindingComponent, View root, int localFieldCount,
      ImageView iconView, LottieAnimationView lottieView, TextView titleText, TextView messageText,
      TextView btnCancelText, TextView btnSureText, ConstraintLayout rootLayout) {
    super(bindingComponent, root, localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.messageText = messageText;
  }
}
