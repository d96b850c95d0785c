/*
 * Data-binding holder for a layout with a frame container and an included title bar.
 */
package ui.databinding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AppContextHolder extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout fragmentContainer;

  @NonNull
  public final TitleToolbarBinding titleBar;

  protected AppContextHolder(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout fragmentContainer,
      android.view.View titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    // The included title bar arrives as a plain View and is wrapped in a new TitleToolbarBinding
    // built with the same binding component.
    this.titleBar = new TitleToolbarBinding(_bindingComponent, titleBar);
  }
}
