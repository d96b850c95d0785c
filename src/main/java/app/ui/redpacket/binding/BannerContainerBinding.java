/*
 * Abstract holder for a layout's FrameLayout and TextBannerView. A concrete subclass maps both
 * views out of the inflated tree and passes them to this constructor, which keeps them as final
 * fields for callers.
 */
package app.ui.redpacket.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.prisaria.core.widget.banner.TextBannerView;

public abstract class BannerContainerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final TextBannerView banner;

  public BannerContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout frameContainer, TextBannerView banner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameContainer = frameContainer;
    this.banner = banner;
  }
}
