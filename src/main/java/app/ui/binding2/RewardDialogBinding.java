/*
 * Declares the public face of the reward_dialog layout: nine final view references, five plain
 * Views and four TextViews, set once by a subclass constructor. It also has static factories that
 * inflate the layout or bind an existing view tree. The factories go through ViewDataBinding with
 * the default DataBindingComponent, which resolves R.layout.reward_dialog to a concrete binding.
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

public abstract class RewardDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View closeButton;

  @NonNull
  public final android.view.View sendButton;

  @NonNull
  public final android.view.View confirmButton;

  @NonNull
  public final android.view.View firstPanel;

  @NonNull
  public final android.view.View secondPanel;

  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView subtitle;

  @NonNull
  public final android.widget.TextView summary;

  @NonNull
  public final android.widget.TextView hint;

  /**
   * Only subclasses call this; the argument order must match the order in which the subclass casts
   * its bindings array, or views land in the wrong fields.
   */
  protected RewardDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View closeButton,
      android.view.View sendButton,
      android.view.View confirmButton,
      android.view.View firstPanel,
      android.view.View secondPanel,
      android.widget.TextView title,
      android.widget.TextView subtitle,
      android.widget.TextView summary,
      android.widget.TextView hint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.sendButton = sendButton;
    this.confirmButton = confirmButton;
    this.firstPanel = firstPanel;
    this.secondPanel = secondPanel;
    this.title = title;
    this.subtitle = subtitle;
    this.summary = summary;
    this.hint = hint;
  }

  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<RewardDialogBinding>inflateInternal(inflater, R.layout.reward_dialog, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RewardDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only supplies layout params; with true the new root is
    // also added to it.
    return ViewDataBinding.<RewardDialogBinding>inflateInternal(inflater, R.layout.reward_dialog, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static RewardDialogBinding bind(@NonNull View view) {
    // Binds a view already inflated from reward_dialog; the cast assumes the view tree came from
    // that layout.
    return (RewardDialogBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.reward_dialog);
  }
}
