/*
 * Abstract binding for layout rpn, holding a separator view, a confirm button and an input field.
 * The static bind and inflate overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads. Those overloads call ViewDataBinding.bind or
 * inflateInternal with layout rpn and cast the result to this type.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class InputDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText inputField;

  @NonNull
  public final View separator;

  /**
   * Stores the three views passed by a concrete subclass; _localFieldCount is handed to
   * ViewDataBinding unchanged.
   */
  public InputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, Button confirmButton, EditText inputField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.confirmButton = confirmButton;
    this.inputField = inputField;
  }

  public static InputDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static InputDialogBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already inflated view of layout rpn; the cast holds only if that view was built
    // from this layout.
    return (InputDialogBinding)bind(bindingComponent, view, R.layout.rpn);
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates without a parent and without attaching, so the caller places the returned root
    // itself.
    return (InputDialogBinding)inflateInternal(inflater, R.layout.rpn, null, false, bindingComponent);
  }

  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    // Passes root and attachToRoot through, so the inflated view may be added to root immediately
    // when attachToRoot is true.
    return (InputDialogBinding)inflateInternal(inflater, R.layout.rpn, root, attachToRoot, bindingComponent);
  }
}
