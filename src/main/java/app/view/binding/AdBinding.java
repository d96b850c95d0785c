/*
 * Gives typed access to the eight views of an ad layout: title, subtitle and call-to-action texts,
 * a close button, a container frame, an app icon, a shaped banner image and a cached image.
 * Binding works like the other layout bindings here. Overloads without a component use
 * DataBindingUtil's default component, and only the component-taking overloads pass the layout
 * resource on to ViewDataBinding.
 */
package app.view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.prisanex.AppIconImageView;
import com.syvanex.cache.CachedImageView;

/**
 * 布局绑定类
 */
public abstract class AdBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final AppIconImageView iconImage;

  @NonNull
  public final ShapeableImageView bannerImage;

  @NonNull
  public final CachedImageView cachedImage;

  @NonNull
  public final TextView ctaText;

  /**
   * The ViewDataBinding superclass consumes the first three arguments. The remaining eight are the
   * already-found views, stored as final fields so every field refers to the same view for the
   * life of the binding.
   */
  public AdBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final TextView titleText, final ImageButton closeButton,
      final FrameLayout adContainer, final TextView subtitleText, final AppIconImageView iconImage,
      final ShapeableImageView bannerImage, final CachedImageView cachedImage,
      final TextView ctaText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.closeButton = closeButton;
    this.adContainer = adContainer;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.bannerImage = bannerImage;
    this.cachedImage = cachedImage;
    this.ctaText = ctaText;
  }

  @NonNull
  public static AdBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot true the new hierarchy is added to
    // root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdBinding inflate(@NonNull final LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    return ViewDataBinding.<AdBinding>inflateInternal(inflater, R.layout.cto, null, false, component);
  }

  @NonNull
  @Deprecated
  public static AdBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final Object component) {
    return ViewDataBinding.<AdBinding>inflateInternal(inflater, R.layout.cto, root, attachToRoot, component);
  }

  public static AdBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdBinding bind(@NonNull final View view, @Nullable final Object component) {
    // Expects a view that was inflated from this ad layout. The binding comes from the library's
    // mapper lookup for that layout and is cast here.
    return (AdBinding)bind(component, view, R.layout.cto);
  }
}
