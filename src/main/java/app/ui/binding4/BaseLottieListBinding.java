/*
 * Exposes a list screen's views as typed fields: an included app bar held as its own
 * CardContentBinding, a Lottie animation view, title and count texts, and a recycler view.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLottieListBinding extends ViewDataBinding {
  @NonNull
  public final ui.databinding.layout.CardContentBinding appBar;

  @NonNull
  public final android.widget.TextView countText;

  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottieView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Parameters come in alphabetical field order rather than layout order, so the subclass must
   * pass each cast slot to the matching parameter.
   */
  protected BaseLottieListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ui.databinding.layout.CardContentBinding appBar,
      android.widget.TextView countText,
      com.airbnb.lottie.LottieAnimationView lottieView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.countText = countText;
    this.lottieView = lottieView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
