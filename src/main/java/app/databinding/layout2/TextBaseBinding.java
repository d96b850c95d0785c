/*
 * Keeps a typed reference to one text view of a layout with an image and three text views. Of the
 * four views passed in, only textView, the second, is stored.
 */
package app.databinding.layout2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class TextBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  public TextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imageView, TextView textView, TextView textView1, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }
}
