/*
 * Binds layout R.layout.yki, a ConstraintLayout card holding two ImageViews, to typed fields. Each
 * static factory either inflates the layout or wraps a view that is already inflated. The variants
 * without a component argument pass DataBindingUtil's default component to the deprecated ones
 * that take it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class ImageCardBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  /**
   * The super call keeps the root view and the local field count for the data binding runtime. The
   * three views are stored in fields that are never reassigned.
   */
  public ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, ImageView rightImage, ConstraintLayout cardLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.cardLayout = cardLayout;
  }

  public static ImageCardBinding fromView(@NonNull final View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ImageCardBinding inflateWithComponent(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // With a null parent and no attaching, the root comes back detached, and the caller must add
    // it to a hierarchy.
    return inflateInternal(inflater, R.layout.yki, null, false, component);
  }

  @NonNull
  public static ImageCardBinding inflateDefault(@NonNull final LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImageCardBinding bindWithComponent(@NonNull final View view,
      @Nullable final Object component) {
    // The cast holds only when the view is the root of R.layout.yki, because bind looks up the
    // generated binding by that layout id.
    return (ImageCardBinding)bind(component, view, R.layout.yki);
  }

  @Deprecated
  @NonNull
  public static ImageCardBinding inflateWithParent(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent,
      @Nullable final Object component) {
    // If attachToParent is true, the root is added to parent. If it is false, parent only supplies
    // layout parameters for the root.
    return inflateInternal(inflater, R.layout.yki, parent, attachToParent, component);
  }

  @NonNull
  public static ImageCardBinding inflateAttached(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflateWithParent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }
}
