/*
 * Exposes the duration text, elapsed text, seek bar and thumbnail of a data-bound player-controls
 * layout as public final fields. The subclass finds the views and hands them to the constructor in
 * that order. After that, code holding the binding can update them directly.
 */
package app.ui.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView durationText;

  @NonNull
  public final android.widget.TextView elapsedText;

  @NonNull
  public final android.widget.SeekBar seekBar;

  @NonNull
  public final android.widget.ImageView thumbnail;

  protected PlayerControlsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView durationText,
      android.widget.TextView elapsedText,
      android.widget.SeekBar seekBar,
      android.widget.ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.durationText = durationText;
    this.elapsedText = elapsedText;
    this.seekBar = seekBar;
    this.thumbnail = thumbnail;
  }
}
