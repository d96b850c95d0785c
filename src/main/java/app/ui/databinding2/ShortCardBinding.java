/*
 * Holds the title, image, subtitle and root views of a card layout, and exposes the factory
 * methods that build the binding. The inflate overloads go to ViewDataBinding.inflateInternal and
 * the bind overloads to ViewDataBinding.bind, all with the same layout resource. Overloads that
 * lack a component fill in DataBindingUtil's default one.
 */
package app.ui.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.fontscale.FontScaleTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class ShortCardBinding extends ViewDataBinding {
  @NonNull
  public final FontScaleTextView titleView;

  @NonNull
  public final ShapeableImageView imageView;

  @NonNull
  public final FontScaleTextView subtitleView;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Called by a subclass that has already located the four views; the local field count tells the
   * base class how many observed fields to track.
   */
  public ShortCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontScaleTextView titleView, ShapeableImageView imageView, FontScaleTextView subtitleView,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.imageView = imageView;
    this.subtitleView = subtitleView;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static ShortCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShortCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent and with attachToRoot false, the returned root is not yet in any view
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fa7, null, false, component);
  }

  @NonNull
  public static ShortCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates instead of inflating directly, so every path shares the deprecated overload's
    // single implementation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShortCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.fa7, root, attachToRoot, component);
  }

  public static ShortCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShortCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from this same layout resource.
    return (ShortCardBinding) ViewDataBinding.bind(component, view, R.layout.fa7);
  }
}
