/*
 * Exposes the close button, container and loading view of R.layout.preview_dialog as public final
 * fields. The static inflate and bind methods obtain an instance through ViewDataBinding with the
 * default component, and a concrete subclass fills the fields through the protected constructor.
 */
package ui.databinding.layout;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class PreviewDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View closeButton;

  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.view.View loadingView;

  /**
   * The three views arrive already looked up and are stored once, because the fields are final.
   */
  protected PreviewDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View closeButton,
      android.widget.FrameLayout container,
      android.view.View loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.container = container;
    this.loadingView = loadingView;
  }

  @NonNull
  public static PreviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching, so the returned root is detached.
    return ViewDataBinding.<PreviewDialogBinding>inflateInternal(inflater, R.layout.preview_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreviewDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<PreviewDialogBinding>inflateInternal(inflater, R.layout.preview_dialog, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static PreviewDialogBinding bind(@NonNull View view) {
    // Casts the result of the library bind for R.layout.preview_dialog to this type.
    return (PreviewDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.preview_dialog);
  }
}
