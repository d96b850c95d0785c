/*
 * Abstract binding for the layout R.layout.a0d, holding an ImageView and a TextView, plus static
 * inflate and bind factories. The factories hand the layout id and the default
 * DataBindingComponent to the library. The library builds whichever concrete class is registered
 * for that id, and the result is cast back to this type.
 */
package app.ui.databinding3;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ginkgo.android.R;

public abstract class ImageTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView image;

  @NonNull
  public final android.widget.TextView text;

  protected ImageTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView image,
      android.widget.TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.text = text;
  }

  @NonNull
  public static ImageTextBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ImageTextBaseBinding>inflateInternal(inflater, R.layout.a0d, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ImageTextBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the view is added to parent; with false, parent only supplies
    // layout params for the root.
    return ViewDataBinding.<ImageTextBaseBinding>inflateInternal(inflater, R.layout.a0d, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static ImageTextBaseBinding bind(@NonNull View view) {
    // Use this on a view already inflated from R.layout.a0d; the cast assumes the lookup returns a
    // subclass of this type.
    return (ImageTextBaseBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.a0d);
  }
}
