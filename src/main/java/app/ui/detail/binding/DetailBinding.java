/*
 * Abstract holder of sixteen views of one page: a close button, twelve text views and three
 * progress bars, which the constructor stores once as final public fields. It has no variables, no
 * factories and no binding logic. A subclass passes the views in the constructor's parameter
 * order, and callers write to the views directly.
 */
package app.ui.detail.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/** Binding of the device dashboard page: the device, memory, storage, display and locale rows. */
public abstract class DetailBinding extends ViewDataBinding {
  @NonNull public final ImageView closeButton;
  @NonNull public final TextView modelText;
  @NonNull public final TextView brandText;
  @NonNull public final TextView uuidText;
  @NonNull public final TextView serialText;
  @NonNull public final TextView seriesText;
  /**
   * Each ProgressBar comes right after the TextView with the same prefix (series, memory,
   * storage), in both the fields and the constructor parameters.
   */
  @NonNull public final ProgressBar seriesProgress;
  @NonNull public final TextView memoryText;
  @NonNull public final ProgressBar memoryProgress;
  @NonNull public final TextView storageText;
  @NonNull public final ProgressBar storageProgress;
  @NonNull public final TextView displayText;
  @NonNull public final TextView widthText;
  @NonNull public final TextView activeText;
  @NonNull public final TextView languageText;
  @NonNull public final TextView genreText;

  /**
   * Sixteen views in this exact order. A subclass that swaps two TextViews still compiles but
   * binds them to the wrong fields.
   */
  protected DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, TextView modelText, TextView brandText, TextView uuidText,
      TextView serialText, TextView seriesText, ProgressBar seriesProgress, TextView memoryText,
      ProgressBar memoryProgress, TextView storageText, ProgressBar storageProgress,
      TextView displayText, TextView widthText, TextView activeText, TextView languageText,
      TextView genreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.modelText = modelText;
    this.brandText = brandText;
    this.uuidText = uuidText;
    this.serialText = serialText;
    this.seriesText = seriesText;
    this.seriesProgress = seriesProgress;
    this.memoryText = memoryText;
    this.memoryProgress = memoryProgress;
    this.storageText = storageText;
    this.storageProgress = storageProgress;
    this.displayText = displayText;
    this.widthText = widthText;
    this.activeText = activeText;
    this.languageText = languageText;
    this.genreText = genreText;
  }
}
