/*
 * Keeps a FrameLayout container and two plain Views, the start and end pages, as public final
 * fields; the protected constructor builds the ViewDataBinding base first, then stores them once.
 */
package app.main.library.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class PageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.FrameLayout container;

  @NonNull
  public final android.view.View endPage;

  @NonNull
  public final android.view.View startPage;

  protected PageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout container,
      android.view.View endPage,
      android.view.View startPage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.endPage = endPage;
    this.startPage = startPage;
  }
}
