/*
 * Abstract binding for a layout with a RecyclerView and a second view. That second field is typed
 * as a plain View despite its name, so callers get no ImageView methods without a cast.
 */
package app.databinding.views;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class RecyclerBindingBase extends ViewDataBinding {
  @NonNull
  public final android.view.View imageView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View imageView,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.recyclerView = recyclerView;
  }
}
