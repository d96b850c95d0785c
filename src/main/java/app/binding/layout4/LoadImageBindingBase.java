/*
 * Abstract base binding that exposes a single LoadImageView as loadImage, set once from the
 * constructor argument that subclasses such as AdapterHotBinding supply.
 */
package app.binding.layout4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teltatro.c_wp_core.ui.view.LoadImageView;

public abstract class LoadImageBindingBase extends ViewDataBinding {
  @NonNull
  public final LoadImageView loadImage;

  public LoadImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      LoadImageView loadImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadImage = loadImage;
  }
}
