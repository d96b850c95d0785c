/*
 * Declares five views of a screen layout: a RecyclerView, a TitleBar and three TextViews
 * (statusText, valueText0 and valueText1). ScreenBindingImpl passes them in constructor order, and
 * each is stored once in a public final field. The three TextViews share one type, so only their
 * position in the argument list keeps them apart.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView statusText;

  @NonNull
  public final com.app.splash.TitleBar titleBar;

  @NonNull
  public final android.widget.TextView valueText0;

  @NonNull
  public final android.widget.TextView valueText1;

  protected ScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView statusText,
      com.app.splash.TitleBar titleBar,
      android.widget.TextView valueText0,
      android.widget.TextView valueText1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.statusText = statusText;
    this.titleBar = titleBar;
    this.valueText0 = valueText0;
    this.valueText1 = valueText1;
  }
}
