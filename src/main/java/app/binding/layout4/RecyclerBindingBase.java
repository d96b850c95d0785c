/*
 * Abstract base binding holding two TextViews and a RecyclerView as final fields. They are
 * assigned once in the constructor from views a subclass has already located, as FragmentCpBinding
 * does from its mapped slots.
 */
package app.binding.layout4;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView titleView;
  @NonNull
  public final RecyclerView recyclerView;
  @NonNull
  public final TextView hotMore;

  /**
   * The textView argument is kept as hotMore.
   */
  public RecyclerBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, TextView textView, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.hotMore = textView;
  }
}
