/*
 * Abstract binding type for a layout with a CircleProgressView and two TextViews, a subtitle and a
 * title, passed in by the subclass constructor.
 */
package app.databinding.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ui.progress.CircleProgressView;

public abstract class StatsBinding extends ViewDataBinding {
  public StatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleProgressView progress, TextView progressSubtitle, TextView progressTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
