/*
 * Declares the typed view handles for R.layout.preview and static ways to obtain them. inflate and
 * bind go through ViewDataBinding with the default DataBindingComponent, and the library then
 * creates the concrete subclass that passes the five views to the protected constructor. Callers
 * read the public final fields afterwards and never construct this class directly.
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

public abstract class PreviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @NonNull
  public final android.view.View loadingView;

  @NonNull
  public final android.widget.FrameLayout messageContainer;

  @NonNull
  public final android.widget.TextView messageView;

  @NonNull
  public final android.view.View placeholderView;

  /**
   * Takes the views already located by a subclass and stores them. The fields are final, so they
   * are fixed for the life of the binding.
   */
  protected PreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout fragmentContainer,
      android.view.View loadingView,
      android.widget.FrameLayout messageContainer,
      android.widget.TextView messageView,
      android.view.View placeholderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.loadingView = loadingView;
    this.messageContainer = messageContainer;
    this.messageView = messageView;
    this.placeholderView = placeholderView;
  }

  @NonNull
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller must add the root view to a
    // hierarchy.
    return ViewDataBinding.<PreviewBinding>inflateInternal(inflater, R.layout.preview, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent during the call.
    return ViewDataBinding.<PreviewBinding>inflateInternal(inflater, R.layout.preview, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static PreviewBinding bind(@NonNull View view) {
    // Binds an existing view that should come from R.layout.preview, casting the library's result
    // to this type.
    return (PreviewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.preview);
  }
}
