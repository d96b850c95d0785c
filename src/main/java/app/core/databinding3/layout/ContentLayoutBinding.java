/*
 * An abstract data-binding type for layout R.layout.a9n that exposes two FrameLayout and two
 * AppCompatImageView children as public final fields. The inflate and bindView overloads without a
 * component argument fill in DataBindingUtil's default component and pass it to the deprecated
 * overloads, and those hand the layout id to ViewDataBinding's inflateInternal or bind. The fields
 * are set once in the constructor from views that a generated subclass has already looked up.
 */
package app.core.databinding3.layout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class ContentLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final AppCompatImageView topIcon;

  @NonNull
  public final AppCompatImageView bottomIcon;

  @NonNull
  public final FrameLayout footerContainer;

  /**
   * The subclass resolves each view by id and passes it in here; the fields are final, so they
   * keep these references for the life of the binding.
   */
  public ContentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, AppCompatImageView topIcon, AppCompatImageView bottomIcon,
      FrameLayout footerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.topIcon = topIcon;
    this.bottomIcon = bottomIcon;
    this.footerContainer = footerContainer;
  }

  public static ContentLayoutBinding bindView(@NonNull View view) {
    // The component is whatever DataBindingUtil currently holds as its default.
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // With a null parent and attachToRoot false, the inflated hierarchy comes back detached and
    // gets no layout parameters from a parent.
    return ViewDataBinding.<ContentLayoutBinding>inflateInternal(inflater, R.layout.a9n, null, false, _bindingComponent);
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentLayoutBinding bindView(@NonNull View view, @Nullable Object _bindingComponent) {
    // The cast assumes the given view's hierarchy was inflated from R.layout.a9n, since bind
    // resolves the binding by that layout id.
    return (ContentLayoutBinding)bind(_bindingComponent, view, R.layout.a9n);
  }

  @Deprecated
  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    // Root and attachToRoot are passed through unchanged, so with attachToRoot true the inflated
    // views are added to root.
    return ViewDataBinding.<ContentLayoutBinding>inflateInternal(inflater, R.layout.a9n, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
}
