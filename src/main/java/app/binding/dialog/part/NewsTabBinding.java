/*
 * Keeps the three views of a tab layout in final fields so callers reach them without
 * findViewById; a subclass looks the views up and passes them through the constructor, with the
 * root and its field count.
 */
package app.binding.dialog.part;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class NewsTabBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout frameLayout;

  @NonNull
  public final android.widget.TextView tabText;

  @NonNull
  public final android.view.View tvScaleFont;

  protected NewsTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout frameLayout,
      android.widget.TextView tabText,
      android.view.View tvScaleFont) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = frameLayout;
    this.tabText = tabText;
    this.tvScaleFont = tvScaleFont;
  }
}
