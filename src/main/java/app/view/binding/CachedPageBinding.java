/*
 * Holds the cached_page layout's top and bottom FrameLayout containers and its image view.
 * Instances are built through inflate or bind, both tied to the cached_page layout id and the
 * default binding component.
 */
package app.view.binding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class CachedPageBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout bottomContainer;

  /**
   * This field is typed only as View, so a caller needs a cast for image-specific calls.
   */
  @NonNull
  public final android.view.View imageView;

  @NonNull
  public final android.widget.FrameLayout topContainer;

  protected CachedPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout bottomContainer,
      android.view.View imageView,
      android.widget.FrameLayout topContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomContainer = bottomContainer;
    this.imageView = imageView;
    this.topContainer = topContainer;
  }

  @NonNull
  public static CachedPageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root stays detached and its layout_ attributes are dropped.
    return ViewDataBinding.<CachedPageBinding>inflateInternal(inflater, R.layout.cached_page, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CachedPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    return ViewDataBinding.<CachedPageBinding>inflateInternal(inflater, R.layout.cached_page, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static CachedPageBinding bind(@NonNull View view) {
    // Binds an already inflated cached_page view and casts the result.
    return (CachedPageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.cached_page);
  }
}
