/*
 * Exposes the seek bar of the select-font view as a public final field. SelectFontBinding sets it
 * once in this constructor, after ViewDataBinding has been initialised with the root and a field
 * count of 0.
 */
package app.binding.selectfont.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.ViewDataBinding;

public abstract class SelectFontBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatSeekBar seekBar;

  public SelectFontBindingBase(Object bindingComponent, View root, int localFieldCount,
      ImageView imageView, AppCompatSeekBar seekBar) {
    super(bindingComponent, root, localFieldCount);
    this.seekBar = seekBar;
  }
}
