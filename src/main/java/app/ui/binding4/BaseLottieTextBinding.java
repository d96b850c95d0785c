/*
 * Holds a Lottie animation view, a header text and the binding of an included content layout as
 * final fields. The subclass constructor sets them once, after ViewDataBinding is initialised with
 * the root.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class BaseLottieTextBinding extends ViewDataBinding {
  @NonNull
  public final com.airbnb.lottie.LottieAnimationView lottie;

  @NonNull
  public final ui.databinding.layout.CardContentBinding contentBinding;

  @NonNull
  public final android.widget.TextView header;

  protected BaseLottieTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.airbnb.lottie.LottieAnimationView lottie,
      ui.databinding.layout.CardContentBinding contentBinding,
      android.widget.TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottie = lottie;
    this.contentBinding = contentBinding;
    this.header = header;
  }
}
