/*
 * Data-binding base class for layout qbm. It holds the layout's two text views as final fields and
 * gives two ways to get an instance: inflate builds the view tree from the layout, and bind wraps
 * a view already inflated from it. Both go through the default binding component, and the library
 * picks the concrete binding class from the layout id.
 */
package com.ginkgo.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

/** Binding of layout qbm (the device scan's result page): the count line and the share link. */
public abstract class FragmentDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView countText;

  @NonNull
  public final android.widget.TextView shareButton;

  protected FragmentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView countText, android.widget.TextView shareButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countText = countText;
    this.shareButton = shareButton;
  }

  @NonNull
  public static FragmentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent still supplies layout params, but the new view is not
    // added to it.
    return ViewDataBinding.<FragmentDetailBinding>inflateInternal(inflater, R.layout.qbm, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDetailBinding bind(@NonNull View view) {
    // The layout id tells the library which binding to build for the view.
    return (FragmentDetailBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.qbm);
  }
}
