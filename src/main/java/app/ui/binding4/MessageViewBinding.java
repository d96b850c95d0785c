/*
 * Holds the message line, message text and image views of a data-bound item layout as public final
 * fields. The concrete subclass looks them up and passes them to the constructor after
 * ViewDataBinding's setup.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MessageViewBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View messageLine;

  @NonNull
  public final android.widget.TextView tvMessage;

  @NonNull
  public final android.widget.ImageView uidIv;

  protected MessageViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View messageLine,
      android.widget.TextView tvMessage,
      android.widget.ImageView uidIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.messageLine = messageLine;
    this.tvMessage = tvMessage;
    this.uidIv = uidIv;
  }
}
