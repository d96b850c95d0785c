/*
 * Abstract data-binding base that keeps the cover image view, which a subclass constructor hands
 * in after mapping the view tree.
 */
package app.ui.redpacket.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BannerBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView coverImage;

  public BannerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
  }
}
