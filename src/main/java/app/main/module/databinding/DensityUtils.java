/*
 * Abstract binding for module_density_utils that holds five of its views as public final fields:
 * an action row, a Lottie animation view, a RecyclerView, a percent TextView and a reset view
 * typed only as View. The static inflate and bind methods use DataBindingUtil's default component
 * and the layout's id, and cast the result to this type.
 */
package app.main.module.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class DensityUtils extends ViewDataBinding {
  @NonNull
  public final com.beltavia.jojyij.ActionRowView actionRow;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView animationView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView itemList;

  @NonNull
  public final android.widget.TextView percentText;

  @NonNull
  public final android.view.View resetButton;

  /**
   * Fields are set once after ViewDataBinding receives the component, root and local field count;
   * a subclass passes the views in parameter order.
   */
  protected DensityUtils(Object _bindingComponent, View _root, int _localFieldCount,
      com.beltavia.jojyij.ActionRowView actionRow,
      com.airbnb.lottie.LottieAnimationView animationView,
      androidx.recyclerview.widget.RecyclerView itemList,
      android.widget.TextView percentText,
      android.view.View resetButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionRow = actionRow;
    this.animationView = animationView;
    this.itemList = itemList;
    this.percentText = percentText;
    this.resetButton = resetButton;
  }

  @NonNull
  public static DensityUtils inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attach leave the root detached, without layout params from a parent.
    return ViewDataBinding.<DensityUtils>inflateInternal(inflater, R.layout.module_density_utils, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DensityUtils inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<DensityUtils>inflateInternal(inflater, R.layout.module_density_utils, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static DensityUtils bind(@NonNull View view) {
    return (DensityUtils) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.module_density_utils);
  }
}
