/*
 * Gives typed access to the views of layout blj: a close view, a logo image and a media frame.
 * Callers either inflate the layout with one of the inflate methods or wrap an already inflated
 * root with bind. Both paths use the default binding component, and the concrete subclass finds
 * the views and passes them to the protected constructor.
 */
package app.databinding.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class ActivityTracker extends ViewDataBinding {
  @NonNull
  public final android.view.View closeView;

  @NonNull
  public final android.widget.ImageView logoView;

  @NonNull
  public final android.widget.FrameLayout mediaContainer;

  protected ActivityTracker(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View closeView,
      android.widget.ImageView logoView,
      android.widget.FrameLayout mediaContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeView = closeView;
    this.logoView = logoView;
    this.mediaContainer = mediaContainer;
  }

  @NonNull
  public static ActivityTracker inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the root's layout params from the XML until the
    // view is added to a container.
    return ViewDataBinding.<ActivityTracker>inflateInternal(inflater, R.layout.blj, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTracker inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<ActivityTracker>inflateInternal(inflater, R.layout.blj, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTracker bind(@NonNull View view) {
    return (ActivityTracker) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.blj);
  }
}
