/*
 * Declares the abstract binding type for a card stats layout, whose constructor takes the root
 * view, a local field count and twelve typed child views: one CardView, one AppCompatSeekBar and
 * ten AppCompatTextViews.
 */
package app.databinding.bindings;

import android.view.View;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardStatsBinding extends ViewDataBinding {
  /**
   * The subclass supplies each child view by casting one entry of the array that mapBindings
   * filled for the inflated root.
   */
  public CardStatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView card, AppCompatSeekBar cardAngleSeek, AppCompatTextView cardAngleTitle,
      AppCompatTextView cardAngleValue, AppCompatTextView cardElevationTitle,
      AppCompatTextView cardElevationValue, AppCompatTextView cardRadiusTitle,
      AppCompatTextView cardRadiusValue, AppCompatTextView elevationOverlayColor,
      AppCompatTextView elevationOverlayColorValue,
      AppCompatTextView maxCardElevationTitle, AppCompatTextView maxCardElevationValue) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
