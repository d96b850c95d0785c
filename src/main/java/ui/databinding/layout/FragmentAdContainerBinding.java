/*
 * Abstract binding for layout fragment_ad_container with one RecyclerView and an untyped bindable
 * item. setItem is left to the generated subclass, and getItem returns the stored field or null.
 * The static factories inflate or bind that layout with the default binding component and cast the
 * result to this type.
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

public abstract class FragmentAdContainerBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Declared as Object, so callers cast whatever they read back.
   */
  @Bindable
  protected java.lang.Object item;

  protected FragmentAdContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setItem(@Nullable java.lang.Object item);

  @Nullable
  public java.lang.Object getItem() {
    return item;
  }

  @NonNull
  public static FragmentAdContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<FragmentAdContainerBinding>inflateInternal(inflater, R.layout.fragment_ad_container, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAdContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, inflation takes its layout params, and attachToParent decides whether the
    // root is also added to it.
    return ViewDataBinding.<FragmentAdContainerBinding>inflateInternal(inflater, R.layout.fragment_ad_container, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentAdContainerBinding bind(@NonNull View view) {
    return (FragmentAdContainerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_ad_container);
  }
}
