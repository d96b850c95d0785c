/*
 * Abstract binding for layout entry_item that exposes eleven typed views. They are four plain
 * button views, three text views, two RecyclerViews, an animation view and a CompoundButton select
 * box. It also carries untyped item and viewModel variables, which are read here and written by
 * the generated subclass. The static factories inflate or bind the layout with the default binding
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

public abstract class EntryItemBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View actionButton;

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

  @NonNull
  public final android.view.View secondaryButton;

  /**
   * A CompoundButton, so callers can read or set its checked state directly through this field.
   */
  @NonNull
  public final android.widget.CompoundButton selectBox;

  /**
   * Both variables are plain Objects. Nothing here limits their type, so callers cast when
   * reading.
   */
  @Bindable
  protected java.lang.Object item;

  @Bindable
  protected java.lang.Object viewModel;

  /**
   * Parameters come in alphabetical order of view name, matching the slots the subclass maps.
   * Swapping two views of the same type here would cross their fields without any cast failing.
   */
  protected EntryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View actionButton,
      com.airbnb.lottie.LottieAnimationView animationView,
      android.widget.TextView closeText,
      androidx.recyclerview.widget.RecyclerView entryList,
      android.widget.TextView helpText,
      androidx.recyclerview.widget.RecyclerView itemList,
      android.widget.TextView linkText,
      android.view.View negativeButton,
      android.view.View positiveButton,
      android.view.View secondaryButton,
      android.widget.CompoundButton selectBox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.animationView = animationView;
    this.closeText = closeText;
    this.entryList = entryList;
    this.helpText = helpText;
    this.itemList = itemList;
    this.linkText = linkText;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.secondaryButton = secondaryButton;
    this.selectBox = selectBox;
  }

  public abstract void setItem(@Nullable java.lang.Object item);

  @Nullable
  public java.lang.Object getItem() {
    return item;
  }

  /**
   * Abstract. getViewModel returns the field that the subclass writes, or null before any value is
   * set.
   */
  public abstract void setViewModel(@Nullable java.lang.Object viewModel);

  @Nullable
  public java.lang.Object getViewModel() {
    return viewModel;
  }

  @NonNull
  public static EntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached view with no parent, using the default binding component.
    return ViewDataBinding.<EntryItemBinding>inflateInternal(inflater, R.layout.entry_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EntryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<EntryItemBinding>inflateInternal(inflater, R.layout.entry_item, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static EntryItemBinding bind(@NonNull View view) {
    // The view must have been inflated from entry_item, because the binding is cast to this type.
    return (EntryItemBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.entry_item);
  }
}
