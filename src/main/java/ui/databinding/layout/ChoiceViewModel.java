/*
 * Abstract binding for layout choice_view_model with eight typed views: an animation view, three
 * text views, two RecyclerViews and two button views. It also carries two untyped bindable
 * variables, item and viewModel. Each has a getter here and an abstract setter that the generated
 * subclass implements. The static factories inflate or bind that layout with the default binding
 * component.
 */
package ui.databinding.layout;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class ChoiceViewModel extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final android.widget.TextView closeText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView entryList;

  @NonNull
  public final android.widget.TextView helpText;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  @NonNull
  public final android.widget.TextView linkText;

  @NonNull
  public final android.view.View negativeButton;

  @NonNull
  public final android.view.View positiveButton;

  /**
   * Typed as Object, so any value can be stored and readers must cast it themselves.
   */
  @Bindable
  protected java.lang.Object item;

  @Bindable
  protected java.lang.Object viewModel;

  /**
   * Only stores the views it is given. The subclass supplies them from its mapped binding array in
   * this parameter order.
   */
  protected ChoiceViewModel(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView animationView,
      android.widget.TextView closeText,
      androidx.recyclerview.widget.RecyclerView entryList,
      android.widget.TextView helpText,
      androidx.recyclerview.widget.RecyclerView itemList,
      android.widget.TextView linkText,
      android.view.View negativeButton,
      android.view.View positiveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.closeText = closeText;
    this.entryList = entryList;
    this.helpText = helpText;
    this.itemList = itemList;
    this.linkText = linkText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
  }

  public abstract void setItem(@Nullable java.lang.Object item);

  @Nullable
  public java.lang.Object getItem() {
    return item;
  }

  /**
   * Paired with getViewModel, which returns the stored field, or null before any value is set.
   */
  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return viewModel;
  }

  @NonNull
  public static ChoiceViewModel inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no layout params from a parent.
    return ViewDataBinding.<ChoiceViewModel>inflateInternal(inflater, R.layout.choice_view_model, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ChoiceViewModel inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ChoiceViewModel>inflateInternal(inflater, R.layout.choice_view_model, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ChoiceViewModel bind(@NonNull View view) {
    // The view must come from choice_view_model, because the binding is cast to this type.
    return (ChoiceViewModel) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.choice_view_model);
  }
}
