/*
 * Base for a data binding that exposes an image view, a title text view and a ConstraintLayout
 * root as final fields. Subclasses look these views up in the inflated layout and pass them in,
 * along with the component, root view and observed-field count for ViewDataBinding.
 */
package app.binding.layout2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zenrevo.util.view.AutoStateInsetView;

public abstract class AbstractItemBinding
extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout root;

  public AbstractItemBinding(Object component, View view, int localFieldCount,
      AppCompatImageView image, TextView title, AutoStateInsetView insetView,
      ConstraintLayout root) {
    super(component, view, localFieldCount);
    this.image = image;
    this.title = title;
    this.root = root;
  }
}
