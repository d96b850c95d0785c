/*
 * Abstract holder of three views of a layout, one image view and two text views, which a subclass
 * constructor sets once and which are exposed as final fields. It has no inflate or bind factory,
 * so instances come only from a concrete subclass.
 */
package app.ui.databinding.layout;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextImageBaseBinding extends ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView close;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView desk;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView lock;

  protected TextImageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatImageView close,
      androidx.appcompat.widget.AppCompatTextView desk,
      androidx.appcompat.widget.AppCompatTextView lock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.desk = desk;
    this.lock = lock;
  }
}
