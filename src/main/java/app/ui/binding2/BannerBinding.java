/*
 * Exposes a banner layout's image, image group, new badge, placeholder and title text. The binding
 * comes from inflating R.layout.kv4 or from binding a view already inflated from it, and every
 * path uses the default binding component.
 */
package app.ui.binding2;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class BannerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView bannerImage;

  @NonNull
  public final android.view.View imageGroup;

  @NonNull
  public final android.view.View newBadge;

  @NonNull
  public final android.view.View placeholder;

  @NonNull
  public final android.widget.TextView titleText;

  protected BannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView bannerImage,
      android.view.View imageGroup,
      android.view.View newBadge,
      android.view.View placeholder,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
    this.imageGroup = imageGroup;
    this.newBadge = newBadge;
    this.placeholder = placeholder;
    this.titleText = titleText;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return ViewDataBinding.<BannerBinding>inflateInternal(inflater, R.layout.kv4, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the inflated root is added to parent; the binding is returned
    // either way.
    return ViewDataBinding.<BannerBinding>inflateInternal(inflater, R.layout.kv4, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static BannerBinding bind(@NonNull View view) {
    // Expects a view inflated from R.layout.kv4; the result is cast to BannerBinding.
    return (BannerBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.kv4);
  }
}
