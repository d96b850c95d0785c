/*
 * Declares the binding for fragment_guide: five views held as public final fields and a bindable
 * ClockViewModel that the subclass sets through setViewModel. Instances come from the static
 * inflate methods, which inflate the layout through the library with the default binding
 * component, or from bind, which wraps a view already inflated from that layout. The view fields
 * are filled once by the subclass constructor.
 */
package app.main.ui.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.clock.viewmodel.ClockViewModel;

import com.ginkgo.android.R;

public abstract class FragmentGuideBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View contentView;

  @NonNull
  public final android.widget.ImageView guideImage;

  @NonNull
  public final android.widget.ImageView iconView;

  @NonNull
  public final android.widget.TextView tempText;

  @NonNull
  public final android.widget.TextView useLayoutSpinner;

  @Bindable
  protected ClockViewModel viewModel;

  protected FragmentGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View contentView,
      android.widget.ImageView guideImage,
      android.widget.ImageView iconView,
      android.widget.TextView tempText,
      android.widget.TextView useLayoutSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.guideImage = guideImage;
    this.iconView = iconView;
    this.tempText = tempText;
    this.useLayoutSpinner = useLayoutSpinner;
  }

  public abstract void setViewModel(@Nullable ClockViewModel viewModel);

  @Nullable
  public ClockViewModel getViewModel() {
    return viewModel;
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout attributes get no parent to
    // apply them to.
    return ViewDataBinding.<FragmentGuideBinding>inflateInternal(inflater, R.layout.fragment_guide, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<FragmentGuideBinding>inflateInternal(inflater, R.layout.fragment_guide, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentGuideBinding bind(@NonNull View view) {
    return (FragmentGuideBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_guide);
  }
}
