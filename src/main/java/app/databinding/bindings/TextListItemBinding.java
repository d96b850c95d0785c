/*
 * Abstract binding type for a layout with a title TextView, a description TextView, a
 * description-title AppCompatTextView and a RecyclerView list, each passed in by the subclass
 * constructor.
 */
package app.databinding.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TextListItemBinding extends ViewDataBinding {
  public TextListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView description, AppCompatTextView descriptionTitle, RecyclerView list,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
