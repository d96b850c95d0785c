/*
 * Declares the binding for scaled_compact_template, holding an ImageView, a FrameLayout and a
 * TextView as public final fields filled by the subclass constructor. Its factory inflates the
 * layout through the library with the default binding component.
 */
package app.main.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class ScaledCompactTemplateBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView closeView;

  @NonNull
  public final android.widget.FrameLayout mediaContainer;

  @NonNull
  public final android.widget.TextView titleView;

  protected ScaledCompactTemplateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView closeView,
      android.widget.FrameLayout mediaContainer,
      android.widget.TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.mediaContainer = mediaContainer;
    this.titleView = titleView;
  }

  @NonNull
  public static ScaledCompactTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent with attachToParent false still gives the root that parent's layout params.
    return ViewDataBinding.<ScaledCompactTemplateBinding>inflateInternal(inflater, R.layout.scaled_compact_template, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
