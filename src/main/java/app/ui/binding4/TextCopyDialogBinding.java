/*
 * Gives typed access to the four views of the text-copy dialog layout and offers factories for it.
 * Both inflate overloads go through inflateInternal with the default binding component, and bind
 * wraps a view that was already inflated. Each of them ties the result to
 * R.layout.text_copy_dialog.
 */
package app.ui.binding4;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class TextCopyDialogBinding extends ViewDataBinding {
  /**
   * The two buttons are typed as plain View, so any view type in the layout fits; only the content
   * and title fields are TextViews.
   */
  @NonNull
  public final android.view.View confirmButton;

  @NonNull
  public final android.widget.TextView contentView;

  @NonNull
  public final android.view.View copyButton;

  @NonNull
  public final android.widget.TextView titleView;

  protected TextCopyDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View confirmButton,
      android.widget.TextView contentView,
      android.view.View copyButton,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirmButton = confirmButton;
    this.contentView = contentView;
    this.copyButton = copyButton;
    this.titleView = titleView;
  }

  @NonNull
  public static TextCopyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and is not attached.
    return ViewDataBinding.<TextCopyDialogBinding>inflateInternal(inflater, R.layout.text_copy_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextCopyDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<TextCopyDialogBinding>inflateInternal(inflater, R.layout.text_copy_dialog, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static TextCopyDialogBinding bind(@NonNull View view) {
    return (TextCopyDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.text_copy_dialog);
  }
}
