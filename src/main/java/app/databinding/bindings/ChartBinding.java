/*
 * Abstract binding type for a layout with a LineChart and a title TextView, both supplied by the
 * subclass from its mapped view array.
 */
package app.databinding.bindings;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

public abstract class ChartBinding extends ViewDataBinding {
  public ChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LineChart chart, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
