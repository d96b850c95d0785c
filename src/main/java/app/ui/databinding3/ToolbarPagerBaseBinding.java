/*
 * Abstract holder of a layout's ViewPager2 and toolbar as final public fields, filled by the
 * subclass constructor. It has no inflate or bind factory, so it is built only through a subclass.
 */
package app.ui.databinding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarPagerBaseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 pager;

  @NonNull
  public final com.zenrevo.base.view.ComponentToolbar toolbar;

  protected ToolbarPagerBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.viewpager2.widget.ViewPager2 pager,
      com.zenrevo.base.view.ComponentToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.toolbar = toolbar;
  }
}
